/*
 * Selects ViewPager page 1 when the second tab is clicked; that page change then drives the
 * indicator animation.
 */
package com.valmeto.mike.micourse.message.activity;

import android.view.View;

final class MessageActivitySecondTabClickListener implements View.OnClickListener {

    private MessageActivity activity;

    MessageActivitySecondTabClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.viewPager.setCurrentItem(1);
    }
}
