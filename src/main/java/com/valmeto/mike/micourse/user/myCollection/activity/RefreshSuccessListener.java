/*
 * Casts the refresh response to a PaperCollection and passes it to onSetDetailLoaded, which the
 * initial load also uses.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paperCollection.PaperCollection;

final class RefreshSuccessListener implements Response.Listener {
    private PaperSetDetailActivity activity;
    RefreshSuccessListener(PaperSetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        activity.onSetDetailLoaded((PaperCollection) response);
    }
}
