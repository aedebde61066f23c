/*
 * Casts the load response to a PaperCollection and passes it to the activity's onSetDetailLoaded;
 * a response of any other type throws ClassCastException.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paperCollection.PaperCollection;

final class LoadSuccessListener implements Response.Listener {
    private PaperSetDetailActivity activity;
    LoadSuccessListener(PaperSetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        activity.onSetDetailLoaded((PaperCollection) response);
    }
}
