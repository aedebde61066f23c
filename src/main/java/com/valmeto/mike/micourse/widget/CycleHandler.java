/*
 * Handles the cycle pager's two messages. The scroll message advances the pager one page and
 * restarts the auto-scroll timer, while the select message only restarts the timer; both are
 * ignored while there are no images.
 */
package com.valmeto.mike.micourse.widget;

import android.os.Message;

final class CycleHandler extends MessageHandler {

    private CycleViewPager pager;

    CycleHandler(CycleViewPager pager) {
        super();
        this.pager = pager;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == pager.scrollMessage && pager.imageViews.size() != 0) {

            // Skips advancing while the pager is mid-scroll, but the timer below is still
            // restarted.
            if (!pager.scrolling) {
                int fakePosition = pager.imageViews.size() + 1;
                // Wraps modulo the image count; for example, 5 images at position 4 give 0.
                int nextPosition = (pager.currentPosition + 1) % pager.imageViews.size();
                pager.viewPager.setCurrentItem(nextPosition, true);
                if (nextPosition == fakePosition) {
                    pager.viewPager.setCurrentItem(1, false);
                }
            }

            pager.lastScrollTime = System.currentTimeMillis();
            // Removing before posting leaves a single pending task, so repeated messages don't
            // stack timers.
            pager.handler.removeCallbacks(pager.autoScrollTask);
            pager.handler.postDelayed(pager.autoScrollTask, pager.interval);
        } else if (msg.what == pager.selectMessage && pager.imageViews.size() != 0) {
            pager.handler.removeCallbacks(pager.autoScrollTask);
            pager.handler.postDelayed(pager.autoScrollTask, pager.interval);
        }
    }
}
