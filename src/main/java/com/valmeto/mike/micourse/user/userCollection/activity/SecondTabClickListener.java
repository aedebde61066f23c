/*
 * Click handler for the second tab. It moves the activity's pager to page 1, and the page-change
 * listener then slides the indicator.
 */
package com.valmeto.mike.micourse.user.userCollection.activity;

import android.view.View;

final class SecondTabClickListener implements View.OnClickListener {

    private UserCollectionActivity activity;

    SecondTabClickListener(UserCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.viewPager.setCurrentItem(1);
    }
}
