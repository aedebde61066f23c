/*
 * Handles a failed update-paper-set request sent in edit mode by CreatePaperSetSubmitListener; any
 * Volley failure shows the same network-error toast.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CreatePaperSetSubmitErrorListener implements Response.ErrorListener
{
    private CreatePaperSetSubmitListener owner;

    CreatePaperSetSubmitErrorListener(CreatePaperSetSubmitListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError)
    {
        owner.activity.showToast("网络错误!");
    }
}
