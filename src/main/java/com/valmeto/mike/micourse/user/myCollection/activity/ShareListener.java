/*
 * Receives share results from the Tencent SDK for the resource set screen. Completion shows a
 * success toast and dismisses the share dialog, an error shows a toast with the SDK's message, and
 * cancel does nothing.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.widget.Toast;

import com.valmeto.mike.micourse.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class ShareListener implements IUiListener {

    private ResourceSetDetailActivity activity;
    ShareListener(ResourceSetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object response) {

        Toast.makeText(activity, R.string.share_success, Toast.LENGTH_SHORT).show();
        // shareDialog is created only by getShareDialog, so this expects the dialog to have been
        // opened before the share completed.
        activity.shareDialog.dismiss();
    }

    @Override
    public void onError(UiError e) {
        Toast.makeText(activity, "分享出了些错误(-_-!) "+ e.errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {

    }
}
