/*
 * Shows a network-error toast when the uncollect request fails; the local lists are left
 * untouched, so the row stays.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DeleteDocSetErrorListener implements Response.ErrorListener {

    private DeleteDocSetClickListener owner;

    DeleteDocSetErrorListener(DeleteDocSetClickListener owner) {
        this.owner = owner;
    }

    public void onErrorResponse(VolleyError error) {
        owner.adapter.fragment.showToast("网络错误!");
    }
}
