/*
 * Supplies the three message tabs to a ViewPager, creating an announcement, comment or praise
 * fragment for pages 0, 1 and 2.
 */
package com.valmeto.mike.micourse.message.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.valmeto.mike.micourse.message.fragment.AnnounceFragment;
import com.valmeto.mike.micourse.message.fragment.CommentFragment;
import com.valmeto.mike.micourse.message.fragment.PraiseFragment;

public class MessageViewPagerAdapter extends FragmentPagerAdapter {

    public MessageViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new AnnounceFragment();
                break;
            case 1:
                fragment = new CommentFragment();
                break;
            case 2:
                fragment = new PraiseFragment();
                break;
            // A position outside 0 to 2 only logs an error and returns null; getCount keeps the
            // pager from requesting such positions.
            default:
                Log.e("MessageViewPager", "switch error" + position);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases in getItem, because the pager asks for every position
        // below this count.
        return 3;
    }


}
