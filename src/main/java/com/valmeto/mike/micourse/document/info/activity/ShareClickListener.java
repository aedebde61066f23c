/*
 * Shows the dialog from DocDetailActivity.getShareDialog, which creates it on first use and
 * returns the cached instance afterwards.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {

    private DocDetailActivity hostActivity;

    ShareClickListener(DocDetailActivity host) {
        this.hostActivity = host;
    }

    @Override
    public final void onClick(View v) {
        DocDetailActivity.getShareDialog(hostActivity).show();
    }
}
