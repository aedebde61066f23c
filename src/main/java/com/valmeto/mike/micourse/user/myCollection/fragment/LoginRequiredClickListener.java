/*
 * Set by showMenuDialog on option 2 when no user is signed in; a click only shows a sign-in toast
 * and runs no action.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.view.View;

import com.valmeto.mike.micourse.widget.ToastUtil;

final class LoginRequiredClickListener implements View.OnClickListener {

    private DocCollectionAdapter adapter;

    LoginRequiredClickListener(DocCollectionAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        ToastUtil.showToast(adapter.fragment.activity, "请先登录!");
    }

}
