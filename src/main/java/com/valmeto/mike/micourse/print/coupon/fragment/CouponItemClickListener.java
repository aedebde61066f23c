/*
 * Returns the tapped coupon to the calling activity as the "coupon" extra with RESULT_OK, then
 * finishes that activity.
 */
package com.valmeto.mike.micourse.print.coupon.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

final class CouponItemClickListener implements AdapterView.OnItemClickListener {
    private CouponListFragment fragment;

    CouponItemClickListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        // ListView positions include header views, so they are subtracted to index coupons. With
        // the one stub header added in onCreateView, tapping position 1 picks coupons.get(0).
        data.putExtra("coupon", (Parcelable) fragment.coupons.get(position - fragment.listView.getHeaderViewsCount()));
        fragment.getActivity().setResult(Activity.RESULT_OK, data);
        fragment.getActivity().finish();
    }
}
