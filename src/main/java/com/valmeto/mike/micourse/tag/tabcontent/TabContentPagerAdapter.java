/*
 * Supplies the two pages of the tag content pager: position 0 builds a document list for the tag's
 * id and type, and position 1 builds a paper list for the id alone.
 */
package com.valmeto.mike.micourse.tag.tabcontent;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabContentPagerAdapter extends FragmentPagerAdapter {
    private int tagId;
    private int tagType;

    public TabContentPagerAdapter(FragmentManager fm, int tagId, int tagType) {
        super(fm);
        this.tagId = tagId;
        this.tagType = tagType;
    }
    @Override
    public int getCount() {
        // Limits getItem to positions 0 and 1, the only ones it builds a fragment for.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = TagDocListFragment.newInstance(this.tagId, this.tagType);
                break;
            case 1:
                fragment = TagPaperListFragment.newInstance(this.tagId);
                break;
        }
        return fragment;
    }
}
