/*
 * Handles the reply to a create-paper-set request: a successful Response2 hands its resultCode to
 * the activity's onSaveSuccess, and a failed one toasts its suffix text.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.valmeto.mike.micourse.util.Response2;

final class CreatePaperSetSaveSuccessListener implements Response.Listener
{
    private CreatePaperSetSubmitListener owner;

    CreatePaperSetSaveSuccessListener(CreatePaperSetSubmitListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object o)
    {
        Response2 response2 = (Response2) o;
        if (response2.success)
        {
            // The create path passes the server's resultCode, while the update path passes
            // activity.id instead.
            owner.activity.onSaveSuccess(response2.resultCode);
        }
        else
        {
            owner.activity.showToast(response2.suffix);
        }
    }
}
