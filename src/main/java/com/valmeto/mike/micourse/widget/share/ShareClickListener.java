/*
 * Click handler bound to the QQ button: it calls TencentShare.shareToQQ with the activity, page
 * URL, share title and content captured at construction, and the IUiListener callback;
 * ShareDialogs passes the same callback to the Qzone handler.
 */
package com.valmeto.mike.micourse.widget.share;

import android.app.Activity;
import android.view.View;

import com.valmeto.mike.micourse.share.qq.TencentShare;
import com.tencent.tauth.IUiListener;

final class ShareClickListener implements View.OnClickListener {
    private TencentShare actions;
    private Activity activity;
    private String url;
    private String shareTitle;
    private String shareContent;
    private IUiListener listener;

    ShareClickListener(TencentShare actions, Activity activity, String url, String shareTitle,String shareContent, IUiListener listener) {
        this.actions = actions;
        this.activity = activity;
        this.url = url;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        actions.shareToQQ(activity, url, shareTitle, shareContent, listener);
    }
}
