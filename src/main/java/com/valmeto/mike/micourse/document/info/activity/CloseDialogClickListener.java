/*
 * Click listener that dismisses the confirm dialog passed at construction and ignores the clicked
 * view, with the same body as the cancel-button listener.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.view.View;

import com.valmeto.mike.micourse.widget.activity.ConfirmDialog;

/**
 * 点击关闭按钮时，执行的监听器
 */
final class CloseDialogClickListener implements View.OnClickListener {
    private ConfirmDialog dialog;

    CloseDialogClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
