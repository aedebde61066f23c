/*
 * Opens the user agreement page: a click starts WebViewActivity from the clicked view's own
 * context, passing the page address as "url" and the screen title as "title".
 */
package com.valmeto.mike.micourse.account.agreement.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.widget.activity.WebViewActivity;

/**
 * 打开用户协议页面的监听器
 */
public final class AgreementClickListener implements View.OnClickListener {

    public AgreementClickListener() {
    }

    @Override
    public final void onClick(View v) {
        Context context = v.getContext();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", "http://course-app.example/agreement");
        intent.putExtra("title", "用户协议");
        context.startActivity(intent);
    }
}
