/*
 * Broadcast receiver that shows or hides the main activity's message dot by setting the visibility
 * of its messagePointView field.
 */
package com.valmeto.mike.micourse.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

final class ShowHidePointReceiver extends BroadcastReceiver {
    private MainActivity activity;
    ShowHidePointReceiver(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action =  intent.getAction();
        // Actions other than the two MainActivity constants are ignored; GONE removes the dot from
        // layout rather than leaving blank space.
        if (action.equals(MainActivity.SHOW_POINT_ACTION)) {
            activity.messagePointView.setVisibility(View.VISIBLE);
        } else if (action.equals(MainActivity.HIDE_POINT_ACTION)) {
            activity.messagePointView.setVisibility(View.GONE);
        }
    }
}
