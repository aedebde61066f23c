/*
 * Handles a failed question search request: once the fragment has a view it stops the spinner and
 * both pull animations, then shows emptyView in place of the list if no rows are loaded, or keeps
 * the rows and only shows a network-error toast.
 */
package com.valmeto.mike.micourse.search.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class QuestionSearchErrorListener implements Response.ErrorListener {

    private QuestionSearchFragment fragment;

    QuestionSearchErrorListener(QuestionSearchFragment f) {
        fragment = f;
    }
    @Override
    public final void onErrorResponse(VolleyError error) {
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
