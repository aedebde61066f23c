package com.valmeto.mike.micourse.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.user.MyDownloadActivity;

/**
 * Opens the downloads screen; both building and starting the intent use the clicked view's
 * context, so no owner object is stored.
 */
final class OpenDownloadListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Context context = v.getContext();
        Intent intent = new Intent(context, MyDownloadActivity.class);
        v.getContext().startActivity(intent);
    }
}
