/*
 * Cancel button for the resource-set form: finishing the activity closes it without sending a
 * request or keeping the typed fields.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.View;

final class CreateResourceSetCancelClickListener implements View.OnClickListener
{
    private CreateResourceSetActivity activity;

    CreateResourceSetCancelClickListener(CreateResourceSetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
