/*
 * Supplies the two pages of MyConcernActivity: position 0 is a TagFragment and position 1 is a
 * UserFragment.
 */
package com.valmeto.mike.micourse.user.myConcern;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

public class MyConcernViewPagerAdapter extends FragmentPagerAdapter {
    public MyConcernViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new TagFragment();
                break;
            case 1:
                fragment = new UserFragment();
                break;
            // ViewPager only asks for positions below getCount, so any other position is only
            // logged and yields null.
            default:
                Log.e("MessageViewPager", "switch error" + position);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the number of cases handled in getItem.
        return 2;
    }
}
