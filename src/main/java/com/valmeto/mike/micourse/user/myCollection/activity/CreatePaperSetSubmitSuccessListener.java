/*
 * Handles the reply to an update-paper-set request: on success it reports the activity's own id to
 * onSaveSuccess, and otherwise it toasts the reply's suffix.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.valmeto.mike.micourse.util.Response2;

final class CreatePaperSetSubmitSuccessListener implements Response.Listener
{
    private CreatePaperSetSubmitListener owner;

    CreatePaperSetSubmitSuccessListener(CreatePaperSetSubmitListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object o)
    {
        Response2 response2 = (Response2) o;
        if (response2.success)
        {
            // The id the update was sent for is reused; no id is read from the reply.
            owner.activity.onSaveSuccess(owner.activity.id);
        }
        else
        {
            owner.activity.showToast(response2.suffix);
        }
    }
}
