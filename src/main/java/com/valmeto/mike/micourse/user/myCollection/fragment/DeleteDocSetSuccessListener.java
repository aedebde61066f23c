/*
 * Applies the result of an uncollect request: on success it removes the row from the fragment's
 * groupItems and refreshes the list, otherwise it only shows a failure toast.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.util.Response2;

final class DeleteDocSetSuccessListener implements Response.Listener {

    private DeleteDocSetClickListener owner;

    DeleteDocSetSuccessListener(DeleteDocSetClickListener owner) {
        this.owner = owner;
    }

    public void onResponse(Object o) {
        Response2 response2 = (Response2) o;
        if (response2.success) {
            owner.adapter.fragment.showToast("删除成功!");
            // Removes by the positions captured when the menu was opened, then notifies the
            // fragment's adapter so the row disappears.
            owner.adapter.fragment.groupItems.get(owner.groupPos).remove(owner.childPos);
            owner.adapter.fragment.adapter.notifyDataSetChanged();
        } else {
            owner.adapter.fragment.showToast("删除失败!");
        }
    }
}
