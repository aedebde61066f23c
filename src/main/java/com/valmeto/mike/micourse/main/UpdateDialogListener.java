/*
 * Update button of the new-version dialog: it passes the download URL to UpdateService through a
 * static field. It then starts the service with the app name's resource id as titleId and closes
 * the dialog.
 */
package com.valmeto.mike.micourse.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.version.VersionInfo;
import com.valmeto.mike.micourse.account.login.activity.UpdateService;
import com.valmeto.mike.micourse.account.login.store.DownloadConfig;

final class UpdateDialogListener implements DialogInterface.OnClickListener {

    private VersionCheckListener owner;
    private VersionInfo info;
    UpdateDialogListener(VersionCheckListener owner, VersionInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The URL travels in the static DownloadConfig.downloadSuffix, not in an intent extra, so
        // it is set before startService to be in place whenever the service reads it.
        DownloadConfig.downloadSuffix = info.url;
        Log.i("UPDATE", DownloadConfig.downloadSuffix);
        Intent updateIntent = new Intent(owner.activity.getApplicationContext(), UpdateService.class);
        updateIntent.putExtra("titleId", R.string.app_name);
        owner.activity.startService(updateIntent);
        dialog.dismiss();
    }
}
