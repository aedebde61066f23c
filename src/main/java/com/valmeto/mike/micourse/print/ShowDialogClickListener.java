/*
 * Opens a bottom share sheet whose two buttons share the Bribery page either to the timeline or to
 * a chat session. The dialog is built on the first tap and stored in activity.dialog, later taps
 * show it again, and the activity's onResume dismisses it before finishing.
 */
package com.valmeto.mike.micourse.print;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valmeto.mike.micourse.R;

final class ShowDialogClickListener implements View.OnClickListener {

    private SendBriberyDialogActivity activity;

    ShowDialogClickListener(SendBriberyDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // We make one dialog per activity
        if (activity.dialog == null) {
            final int hongbaoId = activity.bribery.id;
            final AlertDialog dialog = new AlertDialog.Builder(activity).create();
            View view = activity.getLayoutInflater().inflate(R.layout.alert_wechat_share, null);

            view.findViewById(R.id.wechat_share).setOnClickListener(new ShareClickListener(activity, hongbaoId));
            view.findViewById(R.id.wechat_share_to_session).setOnClickListener(new ShareAltClickListener(activity, hongbaoId));

            WindowManager wm = (WindowManager) activity.
                    getSystemService(Context.WINDOW_SERVICE);
            // The minimum width is set to the display width so the sheet spans the screen.
            view.setMinimumWidth(wm.getDefaultDisplay().getWidth());
            dialog.setView(view);

            final Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.google.zxing.R.style.popwindow_anim_style);

            View decorView = window.getDecorView();
            // Zero padding removes the window's default insets around the view, and the
            // half-transparent colour replaces the window's own background.
            decorView.setPadding(0, 0, 0, 0);
            decorView.setBackgroundColor(activity.getResources().getColor(R.color.half_transparent_black));
            activity.dialog = dialog;
        }

        activity.dialog.show();
    }
}
