/*
 * Gates the collect button on login: a non-null user id opens the dialog built by
 * DocDetailActivity.showCollectionDialog, while a null id only shows a toast.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.view.View;

import com.valmeto.mike.micourse.widget.ToastUtil;

final class CollectClickListener implements View.OnClickListener {

    private DocDetailActivity hostActivity;
    private Integer points;

    CollectClickListener(DocDetailActivity host, Integer point) {
        this.hostActivity = host;
        this.points = point;
    }

    @Override
    public final void onClick(View v) {
        if (points != null) {
            hostActivity.showCollectionDialog();
        } else {
            ToastUtil.show(hostActivity, 2131165311);
        }

    }
}
