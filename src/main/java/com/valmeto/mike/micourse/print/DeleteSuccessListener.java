/*
 * Handles a successful delete response. It shows the success and fail counts, drops every selected
 * item from the list, empties the selection and redraws.
 */
package com.valmeto.mike.micourse.print;

import com.android.volley.Response;
import com.valmeto.mike.micourse.print.model.BatchUploadResult;
import com.valmeto.mike.micourse.print.model.PrintItem;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class DeleteSuccessListener implements Response.Listener {

    private DeleteClickListener parent;

    DeleteSuccessListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Object response) {
        // The raw listener type delivers an Object, so a response that is not a BatchUploadResult
        // throws ClassCastException here.
        BatchUploadResult result = (BatchUploadResult) response;
        ToastUtil.show(parent.activity, "删除成功" + result.success + "项,失败" + result.fail);

        // List.remove(Object) drops the first equal entry. The local removal does not depend on
        // the success or fail counts.
        for (PrintItem item : parent.activity.selectedItems) {
            parent.activity.items.remove(item);
        }
        parent.activity.selectedItems.clear();
        parent.activity.adapter.notifyDataSetChanged();
    }
}
