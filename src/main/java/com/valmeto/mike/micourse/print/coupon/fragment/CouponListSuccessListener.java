/*
 * Receives fetched coupons, replaces the contents of the fragment's list and refreshes the
 * adapter, then shows the list in place of the progress bar or error.
 */
package com.valmeto.mike.micourse.print.coupon.fragment;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.print.coupon.Coupon;

import java.util.ArrayList;

final class CouponListSuccessListener implements Response.Listener<ArrayList<Coupon>> {
    private CouponListFragment fragment;

    CouponListSuccessListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(ArrayList<Coupon> coupons) {
        // Clearing and refilling keeps the same list object the adapter reads; assigning a new
        // list to the field would leave the adapter showing the old one.
        fragment.coupons.clear();
        fragment.coupons.addAll(coupons);
        fragment.adapter.notifyDataSetChanged();

        fragment.progressBar.setVisibility(View.GONE);
        fragment.errorView.setVisibility(View.GONE);
        fragment.listView.setVisibility(View.VISIBLE);

        // An empty result shows emptyView alongside the list, which then holds only its header and
        // footer.
        if (fragment.coupons.size() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
