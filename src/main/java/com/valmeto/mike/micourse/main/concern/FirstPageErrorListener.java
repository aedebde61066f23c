package com.valmeto.mike.micourse.main.concern;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On a first-page failure, shows a short toast. The list and the noMoreData flag are left as they
 * were.
 */
final class FirstPageErrorListener implements Response.ErrorListener {
    private ConcernFragment fragment;

    FirstPageErrorListener(ConcernFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.activity, "网络错误！", Toast.LENGTH_SHORT).show();
    }
}
