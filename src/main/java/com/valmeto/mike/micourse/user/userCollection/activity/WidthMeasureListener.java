/*
 * Runs before each draw of the tab row but acts only once, guarded by widthSet. It sizes the
 * indicator to half the row and stores that half as the slide offset. Example: a 1080-pixel row
 * gives a 540-pixel indicator and offset. Returning true lets each draw proceed.
 */
package com.valmeto.mike.micourse.user.userCollection.activity;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class WidthMeasureListener implements ViewTreeObserver.OnPreDrawListener {

    private UserCollectionActivity activity;

    WidthMeasureListener(UserCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        if (!activity.widthSet) {
            activity.tabWidth = activity.tabLayout.getMeasuredWidth() / 2;
            activity.widthSet = true;
            ViewGroup.LayoutParams lParams = activity.indicatorView.getLayoutParams();
            lParams.width = activity.tabWidth;
            activity.indicatorView.setLayoutParams(lParams);
            activity.translateOffset = activity.tabWidth;
        }
        return true;
    }
}
