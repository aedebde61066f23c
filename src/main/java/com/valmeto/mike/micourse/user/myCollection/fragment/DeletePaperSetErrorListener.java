/*
 * Shows a network-error toast when the paper-set delete request fails; nothing is removed locally,
 * so the list still shows the set.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DeletePaperSetErrorListener implements Response.ErrorListener {

    private DeletePaperSetClickListener owner;

    DeletePaperSetErrorListener(DeletePaperSetClickListener owner) {
        this.owner = owner;
    }

    public void onErrorResponse(VolleyError error) {
        owner.adapter.fragment.showToast("网络错误!");
    }
}
