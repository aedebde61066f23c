/*
 * Second tap on the overlay image: it restores the primary status bar color and removes the image
 * from its FrameLayout. Both are reached through the ImageClickListener that created this
 * listener.
 */
package com.valmeto.mike.micourse.main;

import android.view.View;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.CommonUtils;

final class RemoveImageListener implements View.OnClickListener {

    private ImageClickListener owner;

    RemoveImageListener(ImageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        CommonUtils.setStatusBarColor(owner.fragment.getActivity(), owner.fragment.getResources().getColor(R.color.colorPrimary));
        owner.layout.removeView(owner.imageView);
    }
}
