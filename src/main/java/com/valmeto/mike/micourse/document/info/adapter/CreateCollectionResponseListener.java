/*
 * Handles the create-collection answer. A success closes the name dialog and the picker dialog,
 * then calls the adapter's outside callback onDataChanged. A failure closes only the name dialog
 * and shows a request-failed toast.
 */
package com.valmeto.mike.micourse.document.info.adapter;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class CreateCollectionResponseListener implements Response.Listener<Response2> {
    private CreateCollectionClickListener owner;

    CreateCollectionResponseListener(CreateCollectionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Response2 response) {
        if (owner.owner.context != null) {
            if (response.success) {
                owner.dialog.dismiss();
                owner.owner.dialog.dismiss();
                owner.owner.listener.onDataChanged();

            } else {
                owner.dialog.dismiss();
                ToastUtil.show(owner.owner.context, R.string.collection_toast_request_fail);
            }
        }
    }
}
