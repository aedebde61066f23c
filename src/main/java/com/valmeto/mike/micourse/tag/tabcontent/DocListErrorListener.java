/*
 * Handles a failed request for a page of tag documents. It hides the progress bar and stops the
 * pull-to-refresh and load-more indicators. If nothing is loaded, the empty view replaces the
 * list; otherwise the rows stay and a network-error toast is shown. page stays put, so the next
 * load-more asks for the same page.
 */
package com.valmeto.mike.micourse.tag.tabcontent;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class DocListErrorListener implements Response.ErrorListener {
    private TagDocListFragment fragment;

    DocListErrorListener(TagDocListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (fragment.loadingBar != null) {
            fragment.loadingBar.setVisibility(View.GONE);
            fragment.listView.stopRefresh();
            fragment.listView.stopLoadMore();

            if (fragment.docs.size() == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.listView.setVisibility(View.GONE);
            } else {
                ToastUtil.show(fragment.getActivity(), R.string.error_network);
            }
        }
    }

}
