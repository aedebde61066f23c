/*
 * Click handler that opens the change-password screen using the clicked view's own context, so it
 * needs no fragment or activity reference.
 */
package com.valmeto.mike.micourse.main;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.user.setting.ChangePsdActivity;

final class ChangePsdClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), ChangePsdActivity.class);
        v.getContext().startActivity(intent);
    }
}
