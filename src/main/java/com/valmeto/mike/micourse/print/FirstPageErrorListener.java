package com.valmeto.mike.micourse.print;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.widget.ToastUtil;

/**
 * Shows a toast, shows the list and stops the loading bar and both gestures, so a pull can retry.
 */
final class FirstPageErrorListener implements Response.ErrorListener {

    private PrintListActivity activity;

    FirstPageErrorListener(PrintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(activity, "网络错误!");
        activity.listView.setVisibility(View.VISIBLE);
        activity.loadingBar.setVisibility(View.GONE);
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }
}
