/*
 * Acts on a selected banner page by opening that banner's action, either through the fragment's
 * page helper or through an ACTION_VIEW intent.
 */
package com.valmeto.mike.micourse.main.home;

import android.content.Intent;
import android.net.Uri;

import com.valmeto.mike.micourse.widget.OnPageSelectedListener;
import com.valmeto.mike.micourse.main.home.model.BannerItem;

final class ListPositionListener implements OnPageSelectedListener{
    private HomeFragment fragment;

    ListPositionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        // Selection is handled only while the pager loops. The banner index is position minus one,
        // so page 1 maps to bannerList item 0 and page 3 maps to item 2.
        if (fragment.cycleViewPager.isLooping()) {
            if (fragment.bannerList.get(position - 1).getActionType().equals(BannerItem.urlKey)) {
                HomeFragment.openActivityPage(fragment, fragment.bannerList.get(position - 1).getActionForApp());
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.bannerList.get(position - 1).getActionForApp()));
                fragment.startActivity(intent);
            }
        }
    }

}
