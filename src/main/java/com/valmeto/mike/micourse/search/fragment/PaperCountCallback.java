package com.valmeto.mike.micourse.search.fragment;

/**
 * 试卷搜索结果数量回调
 *
 */
public interface PaperCountCallback {
    /**
     * 当取得结果集总数量时调用
     * 
     * @param count
     */
    void setTotalCount(int count);
}
