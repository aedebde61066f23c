package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.View;

/**
 * Click handler that shows the dialog returned by the activity's getShareDialog.
 */
final class DialogShowListener implements View.OnClickListener {
    private PaperSetDetailActivity activity;

    DialogShowListener(PaperSetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is fetched at click time, not at construction, so it may be replaced after
        // this listener is attached.
        activity.getShareDialog().show();
    }
}
