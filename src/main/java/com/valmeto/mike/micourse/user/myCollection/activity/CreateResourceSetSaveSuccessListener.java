/*
 * Handles the reply to a create-resource-set request: a successful Response2 passes its legacyCode
 * to the activity's onSaveSuccess, while a failed one has its suffix text shown as a toast.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.valmeto.mike.micourse.util.Response2;

final class CreateResourceSetSaveSuccessListener implements Response.Listener
{
    private CreateResourceSetSubmitClickListener owner;

    CreateResourceSetSaveSuccessListener(CreateResourceSetSubmitClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object o)
    {
        // The cast requires the create request to deliver a Response2.
        Response2 response2 = (Response2) o;
        if (response2.success)
        {
            owner.activity.onSaveSuccess(response2.legacyCode);
        }
        else
        {
            owner.activity.showToast(response2.suffix);
        }
    }
}
