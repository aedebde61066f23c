package com.valmeto.mike.micourse.message.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.view.View;
import android.widget.Toast;

/**
 * Shows a toast, shows the list and stops the loading bar and both gestures, so a pull can retry.
 * Items and noMoreData keep the values from the last successful response.
 */
final class PraiseFirstPageErrorListener implements Response.ErrorListener {
    private PraiseFragment fragment;

    PraiseFirstPageErrorListener(PraiseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // 如果网络超时等错误
        Toast.makeText(fragment.activity, "网络错误！", Toast.LENGTH_SHORT).show();
        fragment.listView.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
    }
}
