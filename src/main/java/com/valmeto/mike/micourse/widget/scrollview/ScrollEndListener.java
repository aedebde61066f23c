/*
 * A single no-argument callback shared by refresh and load-more.
 */
package com.valmeto.mike.micourse.widget.scrollview;

/**
 * XScrollView 的回调：下拉刷新松手或上拉加载时调用。
 */
public interface ScrollEndListener {
    void onScrollEnd();
}
