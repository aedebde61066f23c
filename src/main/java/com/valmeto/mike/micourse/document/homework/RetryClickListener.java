/*
 * Retries after a failure: swaps the retry view for the progress bar and repeats the request for
 * the current pageIndex with the shared listeners.
 */
package com.valmeto.mike.micourse.document.homework;

import android.view.View;

final class RetryClickListener  implements View.OnClickListener {

    private HomeworkActivity activity;

    RetryClickListener(HomeworkActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.retryView.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.requester.fetchFavorites(activity.pageIndex, activity.successListener, activity.errorListener);
    }
}
