/*
 * Forwards a click on a search row to the adapter's handler as a Message whose obj is the row's
 * SearchEntry and whose what is 1.
 */
package com.valmeto.mike.micourse.user.adapter;

import android.os.Message;
import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    private SearchAdapter adapter;
    private SearchEntry item;

    ItemClickListener(SearchAdapter adapter, SearchEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Message msg = Message.obtain();
        msg.obj = item;
        msg.what = 1;
        adapter.handler.sendMessage(msg);
    }
}
