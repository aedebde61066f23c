/*
 * Callbacks from the share SDK. Success shows a toast and dismisses the activity's share dialog,
 * an error shows a toast with the SDK's error message and does not dismiss the dialog, and cancel
 * does nothing.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.widget.Toast;

import com.valmeto.mike.micourse.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * 第三方分享事件监听器
 */
final class ShareListener implements IUiListener {
    private DocDetailActivity activity;

    ShareListener(DocDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Object o) {
        Toast.makeText(activity, R.string.share_complete, Toast.LENGTH_SHORT).show();
        activity.shareDialog.dismiss();
    }

    @Override
    public final void onError(UiError uiError) {
        String errStr = uiError.errorMessage;
        Toast.makeText(activity, "分享出了些错误(-_-!) " + errStr, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCancel() {
        // 取消事件，不需要处理

    }
}
