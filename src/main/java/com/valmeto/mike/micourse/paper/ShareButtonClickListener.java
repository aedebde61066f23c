/*
 * Opens the share dialog for the current paper, building it on the first tap and reusing it
 * afterwards; it reaches the activity through the PaperDetailLoadListener that attached it.
 */
package com.valmeto.mike.micourse.paper;

import android.view.View;

import com.valmeto.mike.micourse.widget.share.ShareDialogs;

final class ShareButtonClickListener implements View.OnClickListener{
    private PaperDetailLoadListener detailListener;

    ShareButtonClickListener(PaperDetailLoadListener detailListener){
        this.detailListener = detailListener;
    }

    @Override
    public final void onClick(View v){
        PaperDetailActivity activity = detailListener.activity;
        if (activity.shareDialog == null) {
            // The URL, preview and title strings are captured when the dialog is built, so later
            // reassignments of those fields do not reach the cached dialog.
            activity.shareDialog = ShareDialogs.showActionDialog(activity, activity.paperUrl,
                    activity.previewUrl, activity.paperTitle, activity.shareListener);
        }
        activity.shareDialog.show();
    }
}
