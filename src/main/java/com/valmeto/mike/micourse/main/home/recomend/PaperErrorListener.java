/*
 * Volley error callback for the PaperFragment list request. It ends the list's refresh and
 * load-more states. Then it either replaces the list with the empty view, when the fragment holds
 * no items, or keeps what is shown and pops a network-error toast.
 */
package com.valmeto.mike.micourse.main.home.recomend;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class PaperErrorListener implements Response.ErrorListener {
    private PaperFragment fragment;

    PaperErrorListener(PaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // A null progress bar turns the callback into a no-op.
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.listView.stopRefresh();
            fragment.listView.stopLoadMore();
            if (fragment.items.size() == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.listView.setVisibility(View.GONE);
            } else {
                ToastUtil.show(fragment.getContext(), R.string.network_error);
            }
        }
    }
}
