/*
 * When a page request fails, hides the progress bar and the list and shows the retry view instead.
 */
package com.valmeto.mike.micourse.document.homework;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class HomeworkErrorListener  implements Response.ErrorListener {

    private HomeworkActivity activity;

    HomeworkErrorListener(HomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        activity.progressBar.setVisibility(View.GONE);
        activity.listView.setVisibility(View.GONE);
        // Tapping the retry view goes to RetryClickListener, which repeats the same page request.
        activity.retryView.setVisibility(View.VISIBLE);
    }
}
