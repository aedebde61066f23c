/*
 * Sends the user to LoginActivity on a tap, using the tapped view's context, so any view shown to
 * a signed-out user can take this listener; it passes no extras.
 */
package com.valmeto.mike.micourse.account.login.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.account.login.activity.LoginActivity;

/**
 * 需要登录时的点击监听器：点击后打开登录页面
 */
public final class LoginRequiredListener implements View.OnClickListener {

    public LoginRequiredListener() {
    }

    @Override
    public final void onClick(View v) {
        Context context = v.getContext();
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }
}
