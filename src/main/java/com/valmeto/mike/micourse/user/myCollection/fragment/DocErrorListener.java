package com.valmeto.mike.micourse.user.myCollection.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class DocErrorListener implements Response.ErrorListener {

    private ClearCollectionClickListener owner;

    DocErrorListener(ClearCollectionClickListener owner) {
        this.owner = owner;
    }

    /**
     * A network failure only shows a toast. The collection is left untouched.
     */
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showToast(owner.adapter.fragment.activity, "网络错误!");
    }
}
