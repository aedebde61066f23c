package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.widget.LayoutDialog;

/**
 * The listener for the second option for each paper dialog
 */
final class PaperOptionOneDialogListener implements View.OnClickListener {
    // ======Instance Fields ======
    private PaperBriefAdapter fragment;
    private LayoutDialog dialog;
    private PaperBrief paper;

    /**
     * @param fragment:  the adapter invoking the method
     * @param paperBrief:     the paper in question
     * @param dialog: the dialog
     */
    PaperOptionOneDialogListener(PaperBriefAdapter fragment, LayoutDialog dialog, PaperBrief paperBrief) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.paper = paperBrief;
    }

    @Override
    public final void onClick(View v) {
        // The dialog closes before handling. Option 1 matches PaperOptionOneListener,
        // PaperOptionOneAltListener and PaperSelectAltListener.
        dialog.dismiss();
        PaperBriefAdapter.showCollectionSelectionDialog(this.fragment, this.paper,
                1);
    }
}
