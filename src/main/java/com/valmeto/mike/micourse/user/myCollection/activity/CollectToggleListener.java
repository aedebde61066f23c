/*
 * Click handler for the star on the paper set screen. It chooses between uncollectSet and
 * collectSet from the activity's isPrivate flag, and each call's success listener flips that flag,
 * so successive successful clicks alternate between the two requests.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.View;

final class CollectToggleListener implements View.OnClickListener {

    /**
     * Package-visible so the four result listeners can reach the activity's flag, button and error
     * display through the toggle.
     */
    final PaperSetDetailActivity activity;
    CollectToggleListener(PaperSetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.isPrivate) {
            // 取消收藏
            activity.paperSetService.uncollectSet(activity.id, new CollectOnSuccessListener(this), new CollectOnErrorListener(this));
        } else {
            activity.paperSetService.collectSet(activity.id, new UncollectOnSuccessListener(this), new UncollectOnErrorListener(this));
        }
    }
}
