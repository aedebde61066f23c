/*
 * Opens the help page in WebViewActivity when the view is tapped. It starts the page from the
 * tapped view's own context, so any view can take this listener without holding an activity.
 */
package com.valmeto.mike.micourse.account.login.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.widget.activity.WebViewActivity;

/**
 * 打开登录帮助页面的监听器
 */
public final class LoginHelpClickListener implements View.OnClickListener {

    public LoginHelpClickListener() {
    }

    @Override
    public final void onClick(View v) {
        // Same page and heading as the help entry of the about screen.
        Context context = v.getContext();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", "http://course-app.example/help");
        intent.putExtra("title", "帮助");
        // No new-task flag is added, so this relies on the view's context being an activity.
        context.startActivity(intent);
    }
}
