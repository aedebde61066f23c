package com.valmeto.mike.micourse.message.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.widget.Toast;

/**
 * Shows a toast, steps page back so the next load-more asks for the failed page again, and
 * stops the load-more gesture. Items and noMoreData are left as they were.
 */
final class AnnounceNextPageErrorListener implements Response.ErrorListener {
    private AnnounceFragment fragment;

    AnnounceNextPageErrorListener(AnnounceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // 如果网络超时等错误
        Toast.makeText(fragment.activity, "网络错误！", Toast.LENGTH_SHORT).show();
        fragment.page--;
        fragment.listView.stopLoadMore();
    }
}
