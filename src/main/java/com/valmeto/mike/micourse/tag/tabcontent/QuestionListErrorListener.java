/*
 * Handles a failed request for questions. The progress bar is hidden and the refresh and load-more
 * indicators are stopped. An empty questions list makes the empty view replace the list, while
 * loaded rows are kept and a network-error toast is shown. Nothing happens at all until
 * onCreateView has set loadingBar.
 */
package com.valmeto.mike.micourse.tag.tabcontent;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class QuestionListErrorListener implements Response.ErrorListener {
    private TagQuestionListFragment fragment;

    QuestionListErrorListener(TagQuestionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (fragment.loadingBar != null) {
            fragment.loadingBar.setVisibility(View.GONE);
            fragment.listView.stopRefresh();
            fragment.listView.stopLoadMore();

            if (fragment.questions.size() == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.listView.setVisibility(View.GONE);
            } else {
                ToastUtil.show(fragment.getActivity(), R.string.error_network);
            }
        }
    }

}
