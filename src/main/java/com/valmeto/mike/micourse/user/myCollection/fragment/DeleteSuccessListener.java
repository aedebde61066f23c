/*
 * Handles the reply to the request sent when a deletion is confirmed. The response is cast to
 * Response2; on success the row is dropped from the fragment's lists, otherwise the reply's suffix
 * text is shown as a toast.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.widget.Toast;

import com.android.volley.Response;
import com.valmeto.mike.micourse.util.Response2;

import java.util.List;

final class DeleteSuccessListener implements Response.Listener {

    private DeleteConfirmListener clickListener;

    DeleteSuccessListener(DeleteConfirmListener clickListener) {
        this.clickListener = clickListener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(Object response) {
        Response2 resp = (Response2) response;
        if (resp.success) {
            Toast.makeText(clickListener.adapter.fragment.activity, "删除成功！", Toast.LENGTH_SHORT).show();
            ((List) clickListener.adapter.fragment.groupItems.get(clickListener.groupPos)).remove(clickListener.childPos);
            clickListener.adapter.fragment.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(clickListener.adapter.fragment.activity, resp.suffix, Toast.LENGTH_SHORT).show();
        }
    }
}
