package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.View;

final class ShareDialogClickListener implements View.OnClickListener
{
    private ResourceSetDetailActivity activity;

    ShareDialogClickListener(ResourceSetDetailActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Shows the share dialog, which getShareDialog builds on the first click only.
     */
    @Override
    public final void onClick(View v)
    {
        activity.getShareDialog().show();
    }
}
