/*
 * Selects ViewPager page 0 when the first tab is clicked; that page change then drives the
 * indicator animation.
 */
package com.valmeto.mike.micourse.main.message;

import android.view.View;

final class MessageFragmentFirstTabClickListener implements View.OnClickListener {
    private MessageFragment fragment;

    MessageFragmentFirstTabClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.viewPager.setCurrentItem(0);
    }
}
