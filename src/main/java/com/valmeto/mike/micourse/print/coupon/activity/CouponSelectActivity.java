/*
 * Shows coupons to choose from by hosting a CouponListFragment in list_container. The list comes
 * from the launching intent's "coupons" extra and reaches the fragment under "CouponList",
 * together with CouponType 1.
 */
package com.valmeto.mike.micourse.print.coupon.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.coupon.fragment.CouponListFragment;
import com.valmeto.mike.micourse.widget.CommonUtils;

/**
 * 优惠券选择 Activity
 */
public class CouponSelectActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_coupon_select);
        CommonUtils.setTransparentStatusBarWithResColor(this);

        FragmentManager fragmentManager = getSupportFragmentManager();

        CouponListFragment listFragment = new CouponListFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList("CouponList", this.getIntent().getParcelableArrayListExtra("coupons"));
        args.putInt("CouponType", 1);
        listFragment.setArguments(args);

        // On recreation the fragment manager restores the fragment added earlier, so adding only
        // on a fresh start avoids a second copy in the container.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.list_container, listFragment)
                    .commit();
        }
    }
}
