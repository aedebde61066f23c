package com.valmeto.mike.micourse.main.concern;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On a load-more failure, shows a short toast, steps the page counter back so the next load-more
 * asks for the failed page again, and stops the load-more gesture. The list is left as it was.
 */
final class NextPageErrorListener implements Response.ErrorListener {
    private ConcernFragment fragment;

    NextPageErrorListener(ConcernFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.activity, "网络错误！", Toast.LENGTH_SHORT).show();
        fragment.page--;
        fragment.listView.stopLoadMore();
    }
}
