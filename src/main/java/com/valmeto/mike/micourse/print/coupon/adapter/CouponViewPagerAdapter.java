/*
 * Supplies the two pages of a coupon pager, each a CouponListFragment whose CouponType argument
 * picks the list it loads. Page 0 gets type 1 and page 1 gets type 2.
 */
package com.valmeto.mike.micourse.print.coupon.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.valmeto.mike.micourse.print.coupon.fragment.CouponListFragment;

public class CouponViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Each is created on the first getItem call for its page and returned on later calls, so each
     * page keeps one fragment instance.
     */
    private Fragment firstFragment, secondFragment;

    public CouponViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                if (firstFragment == null) {
                    firstFragment = new CouponListFragment();
                    Bundle bundle = new Bundle();
                    // No CouponList argument is set, so the fragment loads from the network; type
                    // 1 makes it call fetchValidCoupons.
                    bundle.putInt("CouponType", 1);
                    firstFragment.setArguments(bundle);
                }
                fragment = firstFragment;
                break;

            case 1:
                if (secondFragment == null) {
                    secondFragment = new CouponListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("CouponType", 2);
                    secondFragment.setArguments(bundle);
                }
                fragment = secondFragment;
                break;

            default:
                Log.e("CouponViewPagerAdapter", "switch error" + position);
                fragment = null;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // With two pages, the pager only asks getItem for positions 0 and 1.
        return 2;
    }
}
