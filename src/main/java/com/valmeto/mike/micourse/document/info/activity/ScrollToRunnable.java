/*
 * Runnable that scrolls the scroll layout to a vertical position fixed at construction, with the
 * horizontal position always 0.
 */
package com.valmeto.mike.micourse.document.info.activity;

/**
 * 将scrollLayout整个视图滚动到指定位置
 */
final class ScrollToRunnable implements Runnable {
    private DocDetailActivity activity;
    private int scrollY;

    ScrollToRunnable(DocDetailActivity activity, int scrollY) {
        this.activity = activity;
        this.scrollY = scrollY;
    }

    @Override
    public final void run() {
        activity.scrollLayout.scrollTo(0, scrollY);
    }
}
