/*
 * Receives Tencent share outcomes forwarded from PaperDetailActivity.onActivityResult. Completion
 * toasts the success string and dismisses the activity's share dialog. Errors toast the SDK's
 * error message, and a cancel does nothing.
 */
package com.valmeto.mike.micourse.paper;

import android.widget.Toast;

import com.valmeto.mike.micourse.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * 建立分享调用的回调方法
 */
final class ShareListener implements IUiListener
{
    private PaperDetailActivity activity;

    ShareListener(PaperDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onComplete(Object o)
    {
        Toast.makeText(activity,R.string.share_success,Toast.LENGTH_SHORT).show();
        activity.shareDialog.dismiss();
    }

    @Override
    public void onError(UiError uiError)
    {
        Toast.makeText(activity, "分享出了些错误(-_-!) " + uiError.errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel()
    {

    }
}
