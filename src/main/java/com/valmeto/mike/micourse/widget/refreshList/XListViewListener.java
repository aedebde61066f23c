package com.valmeto.mike.micourse.widget.refreshList;

/**
 * 下拉刷新与上拉加载的回调
 */
public interface XListViewListener {

    /**
     * 刷新数据
     */
    void onRefresh();

    /**
     * 加载更多数据
     */
    void onLoadMore();
}
