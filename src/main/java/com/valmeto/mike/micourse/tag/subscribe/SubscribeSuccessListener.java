/*
 * Handles a successful follow request by casting the Volley response to Response2 and, when a
 * button view was given, enabling it again and passing the result to the owning click listener's
 * callback through onResult.
 */
package com.valmeto.mike.micourse.tag.subscribe;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.util.Response2;

final class SubscribeSuccessListener implements Response.Listener {
    private SubscribeClickListener listener;
    private View button;

    SubscribeSuccessListener(SubscribeClickListener listener, View button) {
        this.listener =listener;
        this.button = button;
    }

    @Override
    public final void onResponse(Object response) {
        Response2 res = (Response2) response;
        if (button != null) {
            button.setEnabled(true);
            listener.callback.onResult(res);
        }
    }

}
