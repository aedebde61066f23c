package com.valmeto.mike.micourse.document.info.adapter;

/**
 * 收藏窗口的事件回调接口
 */
public interface CollectionCallback {
    /**
     * 当收藏数据发生变化（如新建收藏夹成功）时调用
     */
    void onDataChanged();
}
