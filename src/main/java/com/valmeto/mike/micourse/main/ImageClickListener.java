/*
 * First stage of a two-tap overlay image: the first tap swaps in a back-arrow icon and hands the
 * next tap to RemoveImageListener. That listener reads these three fields to remove the image from
 * its layout and restore the status bar color.
 */
package com.valmeto.mike.micourse.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valmeto.mike.micourse.R;

final class ImageClickListener implements View.OnClickListener {

    final UserCenterFragment fragment;
    final ImageView imageView;
    final FrameLayout layout;

    ImageClickListener(UserCenterFragment fragment, ImageView imageView, FrameLayout layout) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        imageView.setImageResource(R.drawable.ic_arrow_back_black_24dp);
        imageView.setOnClickListener(new RemoveImageListener(this));
    }
}
