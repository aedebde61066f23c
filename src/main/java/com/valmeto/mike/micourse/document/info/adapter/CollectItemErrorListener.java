/*
 * Shows a network-error toast when adding the resource to a collection fails, reaching the context
 * through the click listener's adapter and skipping the toast when that context is null.
 */
package com.valmeto.mike.micourse.document.info.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

/**
 * 添加收藏失败后的错误处理事件
 */
final class CollectItemErrorListener implements Response.ErrorListener {
    private CollectItemClickListener owner;

    CollectItemErrorListener(CollectItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (owner.owner.context != null) {
            ToastUtil.show(owner.owner.context, R.string.collection_toast_net_error);
        }
    }
}
