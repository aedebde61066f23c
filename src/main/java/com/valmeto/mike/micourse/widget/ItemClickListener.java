/*
 * Page click listener that passes the pager's current position, read at click time, to its
 * page-selected callback.
 */
package com.valmeto.mike.micourse.widget;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {

    private CyclePagerAdapter adapter;

    ItemClickListener(CyclePagerAdapter cpa) {
        adapter = cpa;
    }

    @Override
    public final void onClick(View v) {
        adapter.pager.callback.onPageSelected(adapter.pager.currentPosition);
    }

}
