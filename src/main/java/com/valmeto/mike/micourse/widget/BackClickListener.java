/*
 * Click listener for the title bar's back control that finishes the hosting activity.
 */
package com.valmeto.mike.micourse.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

final class BackClickListener implements View.OnClickListener {

    private MyTitle titleBar;

    BackClickListener(MyTitle title) {
        titleBar = title;
    }

    @Override
    public final void onClick(View v) {
        Context context = titleBar.getContext();
        // Only an Activity context can be finished; with any other context the click does nothing.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

}
