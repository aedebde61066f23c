/*
 * Touch listener that returns false, so the view's own onTouchEvent still handles every event.
 */
package com.valmeto.mike.micourse.widget;

import android.view.MotionEvent;
import android.view.View;

final class NoOpTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }

}
