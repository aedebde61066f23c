/*
 * Opens user settings. The intent is built from the clicked view's context but started through the
 * fragment, which must be attached at click time or the call throws.
 */
package com.valmeto.mike.micourse.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.user.setting.UserSettingActivity;

final class OpenUserSettingListener implements View.OnClickListener {

    private UserCenterFragment fragment;

    OpenUserSettingListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Context context = v.getContext();
        Intent intent = new Intent(context, UserSettingActivity.class);
        fragment.startActivity(intent);
    }
}
