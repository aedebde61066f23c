package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.View;

final class ResourceSetDetailMenuClickListener implements View.OnClickListener
{
    private ResourceSetDetailActivity activity;

    ResourceSetDetailMenuClickListener(ResourceSetDetailActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Builds the menu dialog through getMenuDialog on each click, then shows it.
     */
    @Override
    public final void onClick(View v)
    {
        activity.getShareDialog().show();
    }
}
