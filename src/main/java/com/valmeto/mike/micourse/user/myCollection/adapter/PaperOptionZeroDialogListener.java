package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.widget.LayoutDialog;

/**
 * Listener for the first option in a dialog for a Paper object
 */
final class PaperOptionZeroDialogListener implements View.OnClickListener {
    // ======Instance Fields ======
    private PaperBriefAdapter fragment;
    private LayoutDialog dialog;
    private PaperBrief paper;

    /**
     * @param fragment:  the adapter invoking the method
     * @param paperBrief:     the paper in question
     * @param dialog: the dialog
     */
    PaperOptionZeroDialogListener(PaperBriefAdapter fragment, LayoutDialog dialog, PaperBrief paperBrief) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.paper = paperBrief;
    }

    @Override
    public final void onClick(View v) {
        // The dialog closes before handling. Option 0 matches PaperOptionZeroListener and
        // PaperSelectListener.
        dialog.dismiss();
        PaperBriefAdapter.showCollectionSelectionDialog(this.fragment, this.paper,
                0);
    }
}
