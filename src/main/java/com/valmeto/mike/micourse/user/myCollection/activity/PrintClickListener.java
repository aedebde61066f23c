/*
 * Handles the print button on the resource set screen by downloading the set's documents for as
 * long as the user's points last. An empty set only gets a toast. When the current user's gender
 * field is below the activity's requiredPoints, a confirmation dialog is shown, and its confirm
 * button hands the documents and the user to ResourceSetDetailBatchActionClickListener. Otherwise
 * addToPrintList is called directly, spending points one document at a time.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.user.UserInfo2;
import com.valmeto.mike.micourse.widget.LayoutDialog;
import com.valmeto.mike.micourse.widget.ToastUtil;

import java.util.List;

final class PrintClickListener implements View.OnClickListener {

    private ResourceSetDetailActivity activity;
    PrintClickListener(ResourceSetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final List<DocumentBrief> documents = activity.documents;
        final int points = activity.requiredPoints;
        // Checked first, so that neither the dialog nor any download starts for an empty set.
        if (documents.size() == 0) {
            ToastUtil.show(activity, "该资料集中没有资料哦!");
            return;
        }

        //--------米粒部分代码-----------
        final UserInfo2 userInfo = ((MyApplication) activity.getApplication()).getCurrentUser();

        // Example: with 5 available and requiredPoints 8 the dialog appears; with 8 or more the
        // downloads start immediately.
        if (userInfo.gender < points) {
            final LayoutDialog dialog = new LayoutDialog(activity, R.layout.normal_dialog);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(R.style.centerEnterExitAnimStyle);
            dialog.show();

            TextView titleText = (TextView) dialog.findViewById(R.id.normal_dialog_title);
            TextView messageText = (TextView) dialog.findViewById(R.id.dialog_message);
            TextView cancelButton = (TextView) dialog.findViewById(R.id.normal_dialog_cancel_button);
            TextView confirmButton = (TextView) dialog.findViewById(R.id.normal_dialog_confirm_button);

            titleText.setText("提示");
            messageText.setText("你的米粒不足以下载该资料集，继续下载会被中断，确定下载吗？");

            // Cancel only dismisses the dialog; confirm receives the same documents list and user
            // object that this check used.
            cancelButton.setOnClickListener(new CancelDialogListener(dialog));
            confirmButton.setOnClickListener(new ResourceSetDetailBatchActionClickListener(activity, dialog, documents, userInfo));
        } else {
            activity.addToPrintList(documents, userInfo);
        }
    }
}
