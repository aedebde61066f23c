/*
 * Click handler that opens the about screen, starting the activity from the fragment it was built
 * with rather than from the clicked view's context.
 */
package com.valmeto.mike.micourse.main;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.user.setting.AboutActivity;

final class AboutClickListener implements View.OnClickListener {
    private UserCenterFragment fragment;
    AboutClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), AboutActivity.class);
        fragment.startActivity(intent);
    }
}
