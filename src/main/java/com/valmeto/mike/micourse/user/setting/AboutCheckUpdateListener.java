/*
 * On click, asks the version service for the latest version. The response goes to an
 * UpdateResponseListener, which reaches the activity through this object's activity field, and
 * request errors are discarded.
 */
package com.valmeto.mike.micourse.user.setting;

import android.view.View;

import com.valmeto.mike.micourse.version.VersionServiceImpl;

final class AboutCheckUpdateListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutCheckUpdateListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        VersionServiceImpl.create(activity.getApplicationContext()).requestVersion(new UpdateResponseListener(this), new IgnoreErrorListener());
    }
}
