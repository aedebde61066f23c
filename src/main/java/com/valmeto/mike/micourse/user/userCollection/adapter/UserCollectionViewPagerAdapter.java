/*
 * Supplies the two pager pages: a document collection fragment at position 0 and a paper
 * collection fragment at position 1. Each fragment gets the user id in its arguments, and the
 * fragments read it back in onCreate.
 */
package com.valmeto.mike.micourse.user.userCollection.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.valmeto.mike.micourse.user.userCollection.fragment.DocCollectionFragment;
import com.valmeto.mike.micourse.user.userCollection.fragment.PaperCollectionFragment;

public class UserCollectionViewPagerAdapter extends FragmentPagerAdapter {

    private int userId;

    public UserCollectionViewPagerAdapter(FragmentManager fm, int userId) {
        super(fm);
        this.userId = userId;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = null;
        Bundle bundle;
        switch (i) {
            case 0:
                fragment = new DocCollectionFragment();
                bundle = new Bundle();
                // The "UserId" key must match the key the fragments read back.
                bundle.putInt("UserId", userId);
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new PaperCollectionFragment();
                bundle = new Bundle();
                bundle.putInt("UserId", userId);
                fragment.setArguments(bundle);
                break;
            // getCount returns 2, so only positions 0 and 1 are expected; any other position is
            // logged and returns null.
            default:
                Log.e("ViewPager", "switch error" + i);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
