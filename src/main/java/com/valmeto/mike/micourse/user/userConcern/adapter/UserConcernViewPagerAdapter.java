/*
 * Supplies the pager's two pages: position 0 is a tag list fragment and position 1 is a user list
 * fragment. Each gets the same user id and gender through its argument Bundle.
 * FragmentPagerAdapter calls getItem only when it finds no existing fragment for a position, so
 * these arguments are fixed when a fragment is first created.
 */
package com.valmeto.mike.micourse.user.userConcern.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.valmeto.mike.micourse.user.userConcern.fragment.TagFragment;
import com.valmeto.mike.micourse.user.userConcern.fragment.UserFragment;

public class UserConcernViewPagerAdapter extends FragmentPagerAdapter
{
    private int userId;
    private int userGender;

    public UserConcernViewPagerAdapter(FragmentManager fm,
                                       int userId,
                                       int userGender)
    {
        super(fm);
        this.userId = userId;
        this.userGender = userGender;
    }

    @Override
    public Fragment getItem(int position)
    {
        Fragment fragment = null;
        Bundle bundle = null;
        // Both pages get the "UserId" and "UserGender" keys, which the fragments read back in
        // onCreate.
        switch (position)
        {
            case 0:
                fragment = new TagFragment();
                bundle = new Bundle();
                bundle.putInt("UserId", userId);
                bundle.putInt("UserGender", userGender);
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new UserFragment();
                bundle = new Bundle();
                bundle.putInt("UserId", userId);
                bundle.putInt("UserGender", userGender);
                fragment.setArguments(bundle);
                break;
            // The pager does not reach this branch while getCount returns 2; any other position is
            // logged and the method returns null.
            default:
                Log.e("UserConcernViewPager", "switch error" + position);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount()
    {
        return 2;
    }
}
