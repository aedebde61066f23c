package com.valmeto.mike.micourse.search.fragment;

/**
 * 合集搜索结果数量回调
 *
 */
public interface PaperSetCountCallback {
    /**
     * 
     * @param count 合集数量
     */
    void setTotalCount2(int count);
}
