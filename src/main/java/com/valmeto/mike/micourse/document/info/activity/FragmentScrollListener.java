/*
 * Answers the scroll layout's vertical-scroll query by passing the direction to the pager fragment
 * at the current item, so the answer follows whichever tab is showing.
 */
package com.valmeto.mike.micourse.document.info.activity;

import com.valmeto.mike.micourse.widget.ru.noties.scrollable.CanScrollVerticallyDelegate;

/**
 * 根据当前显示的Fragment判断其内容是否还能纵向滚动
 */
final class FragmentScrollListener implements CanScrollVerticallyDelegate {
    private DocDetailActivity activity;

    FragmentScrollListener(DocDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean canScrollVertically(int direction) {
        return activity.pagerAdapter.getFragment(
                activity.viewPager.getCurrentItem()
        ).canScrollVertically(direction);
    }
}
