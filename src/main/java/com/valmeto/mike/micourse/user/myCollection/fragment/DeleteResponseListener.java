/*
 * Applies the server's answer to a delete. On success it shows a toast, removes the row locally
 * and refreshes the adapter; otherwise it only shows a failure toast.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.widget.Toast;

import com.android.volley.Response;
import com.valmeto.mike.micourse.util.Response2;

import java.util.List;

final class DeleteResponseListener implements Response.Listener {
    private DeleteConfirmClickListener holder;

    DeleteResponseListener(DeleteConfirmClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(Object obj) {
        Response2 response = (Response2) obj;
        if (response.success) {
            Toast.makeText(holder.fragment.fragment.activity, "删除成功！", Toast.LENGTH_SHORT).show();
            ((List) holder.fragment.fragment.groupItems.get(holder.groupPosition)).remove(holder.childPosition);
            holder.fragment.fragment.adapter.notifyDataSetChanged();

        } else {
            Toast.makeText(holder.fragment.fragment.activity, "删除失败！", Toast.LENGTH_SHORT).show();
        }
    }

}
