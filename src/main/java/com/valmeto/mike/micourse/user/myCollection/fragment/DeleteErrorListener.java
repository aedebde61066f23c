/*
 * Shows a short network-error toast on the fragment's activity, reached through the confirming
 * listener's adapter, when the request sent from the delete confirmation fails; the list is left
 * unchanged.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DeleteErrorListener implements Response.ErrorListener {

    private DeleteConfirmListener clickListener;

    DeleteErrorListener(DeleteConfirmListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(clickListener.adapter.fragment.activity, "网络错误!", Toast.LENGTH_SHORT).show();
    }
}
