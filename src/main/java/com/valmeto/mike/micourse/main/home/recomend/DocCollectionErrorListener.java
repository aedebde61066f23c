/*
 * Handles a failed collection-page request for DocCollectionFragment by ending the list's refresh
 * and load-more states. It then shows the empty view in place of the list when no rows exist, or
 * toasts a failure message when earlier rows are still on screen.
 */
package com.valmeto.mike.micourse.main.home.recomend;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class DocCollectionErrorListener implements Response.ErrorListener {
    private DocCollectionFragment fragment;

    DocCollectionErrorListener(DocCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Does nothing until onCreateView has looked up the fragment's views, because progressBar
        // is assigned only there.
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.listView.stopRefresh();
            fragment.listView.stopLoadMore();
            if (fragment.items.size() == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.listView.setVisibility(View.GONE);
            } else {
                ToastUtil.show(fragment.getContext(), R.string.toast_load_failure_message);
            }
        }
    }
}
