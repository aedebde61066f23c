/*
 * Reports a failed fetchBrief request as a short network-error toast; no brief row is added and
 * PaperAddListener's created-set list request is not made.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PaperAddErrorListener implements Response.ErrorListener {

    private PaperCollectionFragment fragment;

    PaperAddErrorListener(PaperCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.activity, "网络错误!", Toast.LENGTH_SHORT).show();
    }
}
