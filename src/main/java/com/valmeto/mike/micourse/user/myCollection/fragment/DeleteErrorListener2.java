/*
 * Reports a failed delete request by calling the outer fragment's network-error display, leaving
 * the list unchanged.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DeleteErrorListener2 implements Response.ErrorListener {
    private DeleteConfirmClickListener holder;

    DeleteErrorListener2(DeleteConfirmClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        holder.fragment.fragment.showNetworkError();
    }
}
