/*
 * Opens the recommendation detail screen with type 4 through RecomendDetailActivity.start,
 * starting from the fragment's activity.
 */
package com.valmeto.mike.micourse.main.home;

import android.view.View;

import com.valmeto.mike.micourse.main.home.recomend.RecomendDetailActivity;

final class RecomendType4ClickListener implements View.OnClickListener {
    private HomeFragment fragment;
    RecomendType4ClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        RecomendDetailActivity.start(fragment.activity, 4);
    }
}
