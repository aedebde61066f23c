/*
 * Receives a loaded list of banner items and puts it on the fragment, then has the fragment show
 * the banners.
 */
package com.valmeto.mike.micourse.main.home;

import com.android.volley.Response;
import com.valmeto.mike.micourse.main.home.model.BannerItem;

import java.util.List;

final class BannerListResponseListener implements Response.Listener<List<BannerItem>> {
    private HomeFragment fragment;

    BannerListResponseListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(List<BannerItem> response) {
        // The list replaces bannerList outright, and the card and page listeners later index into
        // it.
        fragment.bannerList = response;
        HomeFragment.showBanners(fragment);
    }
}
