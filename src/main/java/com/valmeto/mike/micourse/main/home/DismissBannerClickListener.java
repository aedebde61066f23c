/*
 * On click, sets the status bar back to the main status color and removes the given image view
 * from the given frame layout.
 */
package com.valmeto.mike.micourse.main.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.CommonUtils;

final class DismissBannerClickListener implements View.OnClickListener {
    private HomeFragment fragment;
    private FrameLayout layout;
    private ImageView iv;

    DismissBannerClickListener(HomeFragment fragment, FrameLayout layout, ImageView iv) {
        this.fragment = fragment;
        this.layout = layout;
        this.iv  = iv;
    }

    @Override
    public final void onClick(View view) {
        // The color comes from the fragment's resources, so the fragment must still be attached
        // when the click arrives.
        CommonUtils.setStatusBarColor(fragment.getActivity(), fragment.getResources().getColor(R.color.main_statuscolor));
        layout.removeView(iv);
    }
}
