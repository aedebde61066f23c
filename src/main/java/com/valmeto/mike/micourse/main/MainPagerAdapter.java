/*
 * Adapter for the main ViewPager that builds all four page fragments up front and hands back the
 * same instances from getItem, so the user center page keeps the UserInfo2 given at construction.
 */
package com.valmeto.mike.micourse.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.valmeto.mike.micourse.main.concern.ConcernFragment;
import com.valmeto.mike.micourse.main.home.HomeFragment;
import com.valmeto.mike.micourse.main.message.MessageFragment;
import com.valmeto.mike.micourse.user.UserInfo2;

/**
 * Supplies the four main pages: home, concern, message and user center.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    private HomeFragment homeFragment = new HomeFragment();
    private ConcernFragment concernFragment = new ConcernFragment();
    private UserCenterFragment userCenterFragment;
    private MessageFragment messageFragment;

    public MainPagerAdapter(FragmentManager fm, UserInfo2 userInfo) {
        super(fm);
        // A null userInfo yields a user center fragment with no arguments, which shows the
        // logged-out layout.
        userCenterFragment = UserCenterFragment.newInstance(userInfo);
        messageFragment = new MessageFragment();
    }

    @Override
    public Fragment getItem(int i) {
        Log.i("MainPagerAdapter", "getItem:" + i);
        switch (i) {
            case 0:
                return homeFragment;
            case 1:
                return concernFragment;
            case 2:
                return messageFragment;
            case 3:
                return userCenterFragment;
            // Positions outside 0 to 3 are logged and return null; getCount of 4 keeps the pager
            // from asking for them.
            default:
                Log.e("MainPagerAdapter", "invalid i:" + i);
                return null;
        }
    }

    @Override
    public int getCount() {
        return 4;
    }
}
