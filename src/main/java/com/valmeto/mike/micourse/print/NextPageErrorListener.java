package com.valmeto.mike.micourse.print;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.widget.ToastUtil;

/**
 * Only shows a toast. The page index that onLoadMore already advanced is not stepped back.
 */
final class NextPageErrorListener implements Response.ErrorListener {

    private PrintListActivity activity;

    NextPageErrorListener(PrintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(activity, "网络错误!");
    }
}
