/*
 * Handles a failed follow request: when a button view was given, it is enabled again and the
 * owning click listener's callback receives onStart, while the VolleyError itself is not passed
 * on.
 */
package com.valmeto.mike.micourse.tag.subscribe;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class SubscribeErrorListener implements Response.ErrorListener {
    private SubscribeClickListener listener;
    private View button;

    SubscribeErrorListener(SubscribeClickListener listener, View button) {
        this.listener = listener;
        this.button = button;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (button != null) {
            button.setEnabled(true);
            listener.callback.onStart();
        }
    }

}
