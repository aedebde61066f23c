/*
 * Opens the print list screen. The intent's target is set from the view's context, but the launch
 * goes through the fragment, which throws if the fragment is not attached when clicked.
 */
package com.valmeto.mike.micourse.main;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.print.PrintListActivity;

final class OpenPrintListListener implements View.OnClickListener {

    private UserCenterFragment fragment;

    OpenPrintListListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(v.getContext(), PrintListActivity.class);
        fragment.startActivity(intent);
    }
}
