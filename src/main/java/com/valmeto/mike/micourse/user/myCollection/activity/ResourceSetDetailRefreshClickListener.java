package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.View;

final class ResourceSetDetailRefreshClickListener implements View.OnClickListener
{
    private ResourceSetDetailActivity activity;

    ResourceSetDetailRefreshClickListener(ResourceSetDetailActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Reloads through the activity's refreshData. The clicked view itself is not used.
     */
    @Override
    public final void onClick(View v)
    {
        activity.showAddAllToPrintDialog();
    }
}
