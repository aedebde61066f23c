package com.valmeto.mike.micourse.search.fragment;

/**
 * 文档搜索结果计数回调
 *
 */
public interface DocCountCallback {
    /**
     * 
     * @param count 文档数量
     */
    void setTotalCount3(int count);
}
