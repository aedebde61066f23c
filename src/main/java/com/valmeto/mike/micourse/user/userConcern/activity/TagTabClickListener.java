/*
 * Moves the activity's pager to the first page, the tag list, when the tag tab is clicked; the
 * page-change listener then slides the indicator.
 */
package com.valmeto.mike.micourse.user.userConcern.activity;

import android.view.View;

final class TagTabClickListener implements View.OnClickListener
{
    private UserConcernActivity activity;

    TagTabClickListener(UserConcernActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.viewPager.setCurrentItem(0);
    }
}
