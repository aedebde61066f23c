/*
 * Click handler for the first tab. It moves the activity's pager to page 0, and the page-change
 * listener then slides the indicator.
 */
package com.valmeto.mike.micourse.user.userCollection.activity;

import android.view.View;

final class FirstTabClickListener implements View.OnClickListener {

    private UserCollectionActivity activity;

    FirstTabClickListener(UserCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.viewPager.setCurrentItem(0);
    }
}
