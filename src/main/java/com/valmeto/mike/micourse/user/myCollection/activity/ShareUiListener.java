/*
 * Callback for a share through the Tencent SDK that reports the outcome on the owning activity's
 * screen.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class ShareUiListener implements IUiListener {
    private PaperSetDetailActivity activity;

    ShareUiListener(PaperSetDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * A cancel does nothing, so the share dialog stays open.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onComplete(Object response) {
        Toast.makeText(activity, 2131165425, Toast.LENGTH_SHORT).show();
        // The share dialog is dismissed only on success; an error keeps it open and adds the SDK's
        // errorMessage to the toast.
        activity.shareDialog.dismiss();
    }

    @Override
    public final void onError(UiError error) {
        Toast.makeText(activity, "分享出了些错误(-_-!) " + error.errorMessage, Toast.LENGTH_SHORT).show();
    }
}
