package com.valmeto.mike.micourse.user.myCollection.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.util.ResponseData;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class DocBriefsResponseListener implements Response.Listener {

    private ClearCollectionClickListener owner;

    DocBriefsResponseListener(ClearCollectionClickListener owner) {
        this.owner = owner;
    }

    public void onResponse(Object o) {
        ResponseData<DocumentBrief> response = (ResponseData<DocumentBrief>) o;
        if (response.success) {
            ToastUtil.showToast(owner.adapter.fragment.activity, "收藏已清空!");
            // Always updates group 0, child 0, so that row must be the one the clear applies to.
            // An empty group 0 throws IndexOutOfBoundsException.
            CollectionSet item = owner.adapter.fragment.groupItems.get(0).get(0);
            // Replaced with the server's returned list. The label wraps getChildCount() in
            // full-width parentheses, e.g. 0 gives "（0）".
            item.setDocuments(response.datas);
            item.setCount("（" + item.getChildCount() + "）");
            owner.adapter.fragment.adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(owner.adapter.fragment.activity, "操作失败!");
        }
    }
}
