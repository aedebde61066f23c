/*
 * Error side of the fetch started by ClearCollectionClickListener. Volley calls onErrorResponse,
 * which shows the fragment's network error; onClearError shows a toast directly.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class DocErrorListener implements Response.ErrorListener {

    private ClearCollectionClickListener owner;

    DocErrorListener(ClearCollectionClickListener owner) {
        this.owner = owner;
    }

    public void onClearError(VolleyError error) {
        ToastUtil.showToast(owner.adapter.fragment.activity, "网络错误!");
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        owner.adapter.fragment.showNetworkError();
    }
}
