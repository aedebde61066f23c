package com.valmeto.mike.micourse.print;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.widget.ToastUtil;

/**
 * Shows a toast, steps back the page index that onLoadMore already advanced, so the next load-more
 * asks for the failed page again, and stops the load-more gesture.
 */
final class NextPageErrorListener implements Response.ErrorListener {

    private PrintListActivity activity;

    NextPageErrorListener(PrintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(activity, "网络错误!");
        activity.page--;
        activity.listView.stopLoadMore();
    }
}
