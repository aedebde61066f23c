/*
 * Shows the last known update notes as a toast. If updateInfo is still null, because neither the
 * cache file nor a version check supplied one, it shows a no-record message instead.
 */
package com.valmeto.mike.micourse.user.setting;

import android.view.View;

import com.valmeto.mike.micourse.widget.ToastUtil;

final class ShowUpdateRecordListener implements View.OnClickListener {
    private AboutActivity activity;

    ShowUpdateRecordListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.updateInfo == null) {
            ToastUtil.show(activity.getApplicationContext(), "没有更新记录");

        } else {
            ToastUtil.show(activity.getApplicationContext(), activity.updateInfo.updateMessage);
        }
    }
}
