/*
 * Handles a tap on the home card by acting on the first banner item in the fragment's bannerList.
 */
package com.valmeto.mike.micourse.main.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.valmeto.mike.micourse.main.home.model.BannerItem;

final class HomeCardClickListener implements View.OnClickListener {
    private HomeFragment fragment;
    HomeCardClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        // If the action type equals BannerItem.urlKey, the fragment's page helper opens the
        // action. Otherwise the action is parsed as a URI and opened with ACTION_VIEW. get(0)
        // requires bannerList to be loaded and non-empty.
        if (fragment.bannerList.get(0).getActionType().equals(BannerItem.urlKey)) {
            HomeFragment.openActivityPage(fragment, fragment.bannerList.get(0).getActionForApp());
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.bannerList.get(0).getActionForApp()));
            fragment.startActivity(intent);
        }
    }
}
