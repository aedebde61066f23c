/*
 * Star click handler for set types 1 to 3, which cannot be collected; it only shows a toast saying
 * the user cannot collect their own set.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.View;
import android.widget.Toast;

final class SelfCollectToastListener implements View.OnClickListener {

    private ResourceSetDetailActivity activity;
    SelfCollectToastListener(ResourceSetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Toast.makeText(activity, "不能收藏自己的资料集哦!", Toast.LENGTH_SHORT).show();
    }
}
