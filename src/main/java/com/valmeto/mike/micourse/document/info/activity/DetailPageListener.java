/*
 * Keeps the two tab radio buttons in step with swipes in the detail ViewPager: page 0 checks the
 * detail tab and page 1 the comment tab. Other positions and all scroll events are ignored.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.support.v4.view.ViewPager;

final class DetailPageListener implements ViewPager.OnPageChangeListener {

    private DocDetailActivity hostActivity;

    DetailPageListener(DocDetailActivity doc) {
        this.hostActivity = doc;
    }

    @Override
    public final void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public final void onPageSelected(int id) {
        switch (id) {
            case 0:
                hostActivity.detailTab.setChecked(true);
                break;
            case 1:
                hostActivity.commentTab.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
