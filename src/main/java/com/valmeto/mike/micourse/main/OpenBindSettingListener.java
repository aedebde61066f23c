/*
 * Opens the bind settings screen from the user center. It launches through the fragment with
 * request code 3, so the result comes back to that fragment's onActivityResult.
 */
package com.valmeto.mike.micourse.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.user.setting.BindSettingActivity;

final class OpenBindSettingListener implements View.OnClickListener {

    private UserCenterFragment fragment;

    OpenBindSettingListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Context context = v.getContext();
        Intent intent = new Intent(context, BindSettingActivity.class);
        fragment.startActivityForResult(intent, 3);
    }
}
