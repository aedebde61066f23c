/*
 * Sizes the tab underline from the measured first tab just before the tab container is drawn.
 */
package com.valmeto.mike.micourse.print.coupon.activity;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class IndicatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private MyCouponActivity activity;

    IndicatorPreDrawListener(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        // Pre-draw fires before every draw, so indicatorMeasured limits the work to the first
        // pass. A first tab measured at 540 px makes the underline 540 px wide and tabOffset 540,
        // the distance it slides to the second tab.
        if (!this.activity.indicatorMeasured) {
            // 获取标签宽度
            this.activity.tabWidth = this.activity.tabAll.getMeasuredWidth();
            this.activity.indicatorMeasured = true;

            // 设置标签下划线宽度
            ViewGroup.LayoutParams indicatorLayoutParams = this.activity.indicator.getLayoutParams();
            indicatorLayoutParams.width = this.activity.tabWidth;
            this.activity.indicator.setLayoutParams(indicatorLayoutParams);

            // 初始化偏移量
            this.activity.tabOffset = this.activity.tabWidth;
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
