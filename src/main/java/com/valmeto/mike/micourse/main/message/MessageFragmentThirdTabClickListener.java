/*
 * Selects ViewPager page 2 when the third tab is clicked; that page change then drives the
 * indicator animation.
 */
package com.valmeto.mike.micourse.main.message;

import android.view.View;

final class MessageFragmentThirdTabClickListener implements View.OnClickListener {
    private MessageFragment fragment;

    MessageFragmentThirdTabClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.viewPager.setCurrentItem(2);
    }
}
