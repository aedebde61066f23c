/*
 * Moves the activity's pager to the second page, the user list, when the user tab is clicked; the
 * page-change listener then slides the indicator.
 */
package com.valmeto.mike.micourse.user.userConcern.activity;

import android.view.View;

final class UserTabClickListener implements View.OnClickListener
{
    private UserConcernActivity activity;

    UserTabClickListener(UserConcernActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.viewPager.setCurrentItem(1);
    }
}
