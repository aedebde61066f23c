/*
 * Handles a failed document-detail request by showing a toast with the collection network-error
 * string on the activity; no view of the page is changed here.
 */
package com.valmeto.mike.micourse.document.info.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

/**
 * 在请求文档详情失败后触发的事件
 */
final class DocDetailErrorListener implements Response.ErrorListener {
    private DocDetailActivity activity;

    DocDetailErrorListener(DocDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ToastUtil.show(activity, R.string.collection_toast_net_error);
    }
}
