/*
 * Handles a successful add-to-print request: it shows a toast with the number of items the server
 * reports as added.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.valmeto.mike.micourse.print.model.SingleUploadResult;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class AddFromListSuccessListener implements Response.Listener
{
    private ResourceSetDetailAddClickListener owner;

    AddFromListSuccessListener(ResourceSetDetailAddClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object o)
    {
        // The cast assumes the request delivers a SingleUploadResult; any other type throws
        // ClassCastException here.
        SingleUploadResult response = (SingleUploadResult) o;
        ToastUtil.show(owner.activity, "成功添加 " + response.success + " 项");
    }
}
