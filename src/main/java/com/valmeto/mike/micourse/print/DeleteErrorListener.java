package com.valmeto.mike.micourse.print;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.widget.ToastUtil;

/**
 * Shows a toast and empties selectedItems, whose checked flags the delete click has already reset.
 * The items stay in the list.
 */
final class DeleteErrorListener implements Response.ErrorListener {

    private DeleteClickListener parent;

    DeleteErrorListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(parent.activity, "网络错误");
        parent.activity.selectedItems.clear();

    }
}
