package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.View;

final class AddAllToPrintClickListener implements View.OnClickListener
{
    private ResourceSetDetailActivity activity;

    AddAllToPrintClickListener(ResourceSetDetailActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Asks through the activity's showAddAllToPrintDialog. The clicked view itself is not used.
     */
    @Override
    public final void onClick(View v)
    {
        activity.showAddAllToPrintDialog();
    }
}
