package com.valmeto.mike.micourse.search.fragment;

/**
 * 合集搜索结果数量回调
 *
 */
public interface DocCollectionCountCallback {
    /**
     * 
     * @param count 合集数量
     */
    void setTotalCount4(int count);
}
