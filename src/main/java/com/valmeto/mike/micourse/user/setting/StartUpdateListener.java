/*
 * Positive button of the upgrade dialog. It stores the new version's url in the static
 * DownloadConfig.downloadSuffix and starts UpdateService with the app name resource id under
 * titleId. The url reaches the service only through that static field, not through the intent.
 */
package com.valmeto.mike.micourse.user.setting;

import android.content.DialogInterface;
import android.content.Intent;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.login.activity.UpdateService;
import com.valmeto.mike.micourse.account.login.store.DownloadConfig;

final class StartUpdateListener implements DialogInterface.OnClickListener {
    private UpdateResponseListener responseListener;

    StartUpdateListener(UpdateResponseListener listener) {
        responseListener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DownloadConfig.downloadSuffix = responseListener.clickListener.activity.updateInfo.url;
        Intent intent = new Intent(responseListener.clickListener.activity, UpdateService.class);
        intent.putExtra("titleId", R.string.app_name);
        responseListener.clickListener.activity.startService(intent);
    }
}
