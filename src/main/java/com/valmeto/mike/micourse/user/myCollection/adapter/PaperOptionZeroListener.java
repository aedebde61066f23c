package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.widget.LayoutDialog;

/**
 * Listener for the first option
 */
final class PaperOptionZeroListener implements View.OnClickListener {
    // ===== Instance Variable ====
    private PaperBriefAdapter fragment;
    private LayoutDialog dialog;
    private PaperBrief paper;

    /**
     * @param fragment:  the adapter invoking the method
     * @param paperBrief:     the paper in question
     * @param dialog: the dialog
     */
    PaperOptionZeroListener(PaperBriefAdapter fragment, LayoutDialog dialog, PaperBrief paperBrief) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.paper = paperBrief;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed before handlePaperOption runs. Option 0 is the same action that
        // PaperSelectListener and PaperOptionZeroDialogListener trigger.
        dialog.dismiss();
        PaperBriefAdapter.showCollectionSelectionDialog(fragment, paper, 0);
    }
}
