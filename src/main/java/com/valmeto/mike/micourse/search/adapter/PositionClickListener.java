/*
 * Click handler tied to one row position. On click it passes that position to the adapter's
 * callback, which it looks up only then, so a callback set after the row was bound still fires.
 */
package com.valmeto.mike.micourse.search.adapter;

import android.view.View;

final class PositionClickListener implements View.OnClickListener {
    private int position;
    private ClickableStringAdapter adapter;

    PositionClickListener(ClickableStringAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.itemClickCallback != null) {
            adapter.itemClickCallback.onItemClick(position);
        }
    }
}
