/*
 * Shows a network-error toast when the create-collection request fails, only while the adapter's
 * context is non-null; neither the name dialog nor the picker is dismissed.
 */
package com.valmeto.mike.micourse.document.info.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class CreateCollectionErrorListener implements Response.ErrorListener {
    private CreateCollectionClickListener owner;

    CreateCollectionErrorListener(CreateCollectionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (owner.owner.context != null) {
            ToastUtil.show(owner.owner.context, R.string.collection_toast_net_error);
        }
    }
}
