/*
 * Runnable that the cycle pager reposts to drive auto-scrolling. While the pager's activity is
 * alive and auto-scrolling is on, it asks the pager's handler either to advance a page or only to
 * reschedule.
 */
package com.valmeto.mike.micourse.widget;

final class AutoScrollTask implements Runnable {

    private CycleViewPager pager;

    AutoScrollTask(CycleViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void run() {
        if (pager.getActivity() != null && !pager.getActivity().isFinishing()) {
            if (pager.autoScrolling) {
                // Advances only if at least interval minus 500 ms has passed since the last
                // scroll. With interval 3000, 2600 ms elapsed sends the scroll message, while 2000
                // ms sends the select message, which only reposts this task.
                if (System.currentTimeMillis() - pager.lastScrollTime >
                        (pager.interval - 500)) {
                    pager.handler.sendEmptyMessage(pager.scrollMessage);
                } else {
                    pager.handler.sendEmptyMessage(pager.selectMessage);
                }
            }
        }
    }

}
