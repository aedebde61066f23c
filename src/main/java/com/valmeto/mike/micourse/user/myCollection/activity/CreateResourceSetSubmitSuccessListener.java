/*
 * Handles the reply to an update-resource-set request: on success it passes the activity's own id
 * to onSaveSuccess, and otherwise it toasts the server's suffix message.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.valmeto.mike.micourse.util.Response2;

final class CreateResourceSetSubmitSuccessListener implements Response.Listener
{
    private CreateResourceSetSubmitClickListener owner;

    CreateResourceSetSubmitSuccessListener(CreateResourceSetSubmitClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object o)
    {
        Response2 response2 = (Response2) o;
        if (response2.success)
        {
            owner.activity.onSaveSuccess(owner.activity.id);
        }
        else
        {
            owner.activity.showToast(response2.suffix);
        }
    }
}
