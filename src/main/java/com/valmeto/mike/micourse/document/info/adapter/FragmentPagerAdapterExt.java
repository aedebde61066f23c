package com.valmeto.mike.micourse.document.info.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * FragmentPagerAdapter whose pages come from getItemAt. The pager asks getItem only when it has
 * no fragment for a position yet, and getItem hands that question to the subclass.
 */
public abstract class FragmentPagerAdapterExt extends FragmentPagerAdapter {

    public FragmentPagerAdapterExt(FragmentManager fm) {
        super(fm);
    }

    /**
     * 返回指定位置的Fragment
     * @param position 位置
     * @return  该位置显示的Fragment
     */
    public abstract Fragment getItemAt(int position);

    @Override
    public Fragment getItem(int position) {
        return getItemAt(position);
    }
}
