/*
 * When a coupon request fails, hides the progress bar and the list and shows errorView; tapping
 * errorView starts a retry through RetryClickListener.
 */
package com.valmeto.mike.micourse.print.coupon.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CouponListErrorListener implements Response.ErrorListener {
    private CouponListFragment fragment;

    CouponListErrorListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.listView.setVisibility(View.GONE);
        fragment.errorView.setVisibility(View.VISIBLE);
    }
}
