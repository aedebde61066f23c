/*
 * Click handler that shares a web page to a WeChat chat through WechatShare.shareWebpageToSession,
 * passing the text as both title and description.
 */
package com.valmeto.mike.micourse.widget.share;

import android.app.Activity;
import android.view.View;

import com.valmeto.mike.micourse.share.wechat.WechatShare;

final class OptionAClickListener implements View.OnClickListener {
    private WechatShare actions;
    private Activity activity;
    private String url;
    private String text;

    OptionAClickListener(WechatShare actions, Activity activity, String url, String text) {
        this.actions = actions;
        this.activity = activity;
        this.url = url;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        // "" + text turns a null text into the string "null" for the title argument, while the
        // description receives the value unchanged.
        actions.shareWebpageToSession(activity, url, "" + text, text);
    }
}
