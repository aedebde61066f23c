package com.valmeto.mike.micourse.main.home;

import com.android.volley.Response;

import java.util.List;

final class BannerListResponseListener implements Response.Listener<List<HomeBannerModels.BannerItem>> {
    private HomeFragment fragment;

    BannerListResponseListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(List<HomeBannerModels.BannerItem> response) {
        // The list is stored first so initBanner runs after fragment.bannerList holds this
        // response.
        fragment.bannerList = response;
        fragment.initBanner();
    }
}
