/*
 * On each scroll change, moves the tab bar down by how far the top grew since the last event, or
 * by 0 when scrolling up, and moves the header by half the new top.
 */
package com.valmeto.mike.micourse.document.info.activity;

import com.valmeto.mike.micourse.widget.ru.noties.scrollable.OnScrollChangedListener;

/**
 * 滚动时调整标签栏与头部视图的位移
 */
final class ScrollOffsetListener implements OnScrollChangedListener {
    // 当页面发生滚动时，动态调整视差滚动布局间的间距
    private DocDetailActivity activity;
    ScrollOffsetListener(DocDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChanged(int top, int oldTop) {
        float offset;

        // 标签栏超过阈值后跟随滚动，头部视图以一半的速度位移（视差效果）
        if (top < oldTop) {
            offset = 0;

        } else {
            offset = top - oldTop;
        }

        activity.tabGroup.setTranslationY(offset);
        // This is integer division, so a top of 101 moves the header by 50, half the scroll speed.
        activity.headerView.setTranslationY(top / 2);
    }
}
