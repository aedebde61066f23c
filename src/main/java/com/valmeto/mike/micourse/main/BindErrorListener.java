/*
 * Handles a failed phone-binding check for a BindPromptView by showing a short error toast, so the
 * prompt panel is never shown.
 */
package com.valmeto.mike.micourse.main;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class BindErrorListener implements Response.ErrorListener {

    private BindPromptView owner;

    BindErrorListener(BindPromptView owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The stub is still set here, because only a success response clears it.
        Context context = owner.stub.getContext();
        ToastUtil.show(context, R.string.ivBindRequestError);
    }
}
