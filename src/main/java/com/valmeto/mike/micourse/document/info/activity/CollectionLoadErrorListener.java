/*
 * Error handler for the request for all collections: it shows a network-error toast on the
 * activity held by the parent load listener and does not show the picker dialog.
 */
package com.valmeto.mike.micourse.document.info.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

/**
 * 负责在请求收藏数据时，若出错，则提示用户
 */
final class CollectionLoadErrorListener implements Response.ErrorListener {
    private CollectionLoadListener parentListener;

    CollectionLoadErrorListener(CollectionLoadListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ToastUtil.show(parentListener.activity, R.string.collection_toast_net_error);
    }
}
