package com.valmeto.mike.micourse.print;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.widget.ToastUtil;

/**
 * Only shows a toast. The refresh indicator and the loading bar are left as they are.
 */
final class FirstPageErrorListener implements Response.ErrorListener {

    private PrintListActivity activity;

    FirstPageErrorListener(PrintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(activity, "网络错误!");
    }
}
