/*
 * Handles a failed request for the user's collected document sets by showing a short error toast
 * on the fragment's activity. The list is left unchanged.
 */
package com.valmeto.mike.micourse.user.userCollection.fragment;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DocCollectedErrorListener implements Response.ErrorListener {

    private DocCollectionFragment fragment;
    DocCollectedErrorListener(DocCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.activity,"网络错误!", Toast.LENGTH_SHORT).show();
    }
}
