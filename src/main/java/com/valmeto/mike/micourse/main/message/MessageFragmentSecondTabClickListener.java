/*
 * Selects ViewPager page 1 when the second tab is clicked; that page change then drives the
 * indicator animation.
 */
package com.valmeto.mike.micourse.main.message;

import android.view.View;

final class MessageFragmentSecondTabClickListener implements View.OnClickListener {
    private MessageFragment fragment;

    MessageFragmentSecondTabClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.viewPager.setCurrentItem(1);
    }
}
