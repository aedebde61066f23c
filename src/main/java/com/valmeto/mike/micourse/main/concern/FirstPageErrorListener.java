package com.valmeto.mike.micourse.main.concern;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On a first-page failure, shows a short toast, shows the list and stops the loading bar and both
 * gestures, so a pull can retry. The items and the noMoreData flag are left as they were.
 */
final class FirstPageErrorListener implements Response.ErrorListener {
    private ConcernFragment fragment;

    FirstPageErrorListener(ConcernFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.activity, "网络错误！", Toast.LENGTH_SHORT).show();
        fragment.listView.setVisibility(View.VISIBLE);
        fragment.loadingBar.setVisibility(View.GONE);
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
    }
}
