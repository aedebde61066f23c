/*
 * Pager adapter with a fixed two pages: a document collection fragment at position 0 and a paper
 * collection fragment at position 1.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.valmeto.mike.micourse.user.myCollection.fragment.DocCollectionFragment;
import com.valmeto.mike.micourse.user.myCollection.fragment.PaperCollectionFragment;

public class MyCollectionViewPagerAdapter extends FragmentPagerAdapter{

    public MyCollectionViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // The count is fixed at 2, so the pager only requests positions 0 and 1.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment for that position exists in its
        // manager yet, so building a new instance here is enough.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new DocCollectionFragment();
                break;

            case 1:
                fragment = new PaperCollectionFragment();
                break;
            // Any other position logs the value and returns null.
            default:
                Log.e("ViewPager", "switch error" + position);
                break;
        }
        return fragment;
    }
}
