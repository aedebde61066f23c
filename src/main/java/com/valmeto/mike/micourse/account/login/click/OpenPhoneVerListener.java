/*
 * Click listener that, whatever view is clicked, starts PhoneVerActivity from the context given at
 * construction, using a plain explicit intent that carries no extras.
 */
package com.valmeto.mike.micourse.account.login.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.account.login.activity.PhoneVerActivity;

/**
 * 打开手机验证页面的监听器
 */
public final class OpenPhoneVerListener implements View.OnClickListener {

    private Context context;

    public OpenPhoneVerListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(context, PhoneVerActivity.class);
        context.startActivity(intent);
    }
}
