/*
 * Closes a full-screen image shown over the detail page: it sets the status bar back to the
 * theme's primary dark color and removes the image view from its frame layout. The layout and
 * image are fixed at construction.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.CommonUtils;

/**
 * 负责在关闭全屏图片时的监听器
 */
final class RemoveBannerClickListener implements View.OnClickListener {
    private DocDetailActivity activity;
    private FrameLayout layout;
    private ImageView imageView;

    RemoveBannerClickListener(DocDetailActivity activity,
                              FrameLayout layout, ImageView imageView) {
        this.activity = activity;
        this.layout = layout;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View v) {
        // 关闭全屏图片时，需还原状态栏颜色
        CommonUtils.setStatusBarColor(
                activity,
                activity.getResources().getColor(R.color.colorPrimaryDark)
        );
        // 从布局中移除该图片
        layout.removeView(imageView);
    }
}
