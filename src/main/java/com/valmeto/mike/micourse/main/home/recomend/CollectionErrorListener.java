/*
 * Volley error callback for the PaperColllectionFragment list request. It ends the list's refresh
 * and load-more states. Then it either swaps the list for the empty view, when no items have
 * loaded yet, or keeps the shown items and reports the failure with a network-error toast.
 */
package com.valmeto.mike.micourse.main.home.recomend;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class CollectionErrorListener implements Response.ErrorListener {
    private PaperColllectionFragment fragment;

    CollectionErrorListener(PaperColllectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // A null progress bar makes the whole callback do nothing, so no view of the fragment is
        // touched.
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
