/*
 * Shows a short network-error toast when the created-set list request fails, leaving the created
 * group with its fixed rows and any brief row.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PaperListErrorListener implements Response.ErrorListener {

    private PaperCollectionFragment fragment;

    PaperListErrorListener(PaperCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.activity, "网络错误!", Toast.LENGTH_SHORT).show();
    }
}
