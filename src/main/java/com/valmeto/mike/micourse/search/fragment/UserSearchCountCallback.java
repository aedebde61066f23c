package com.valmeto.mike.micourse.search.fragment;

/**
 * 用户搜索计数回调
 *
 */
public interface UserSearchCountCallback {
    /**
     * 当取得结果集总数量时调用
     * 
     * @param count
     */
    void setTotalCount5(int count);
}
