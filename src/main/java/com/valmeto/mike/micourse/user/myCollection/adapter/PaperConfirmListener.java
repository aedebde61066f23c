package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.widget.LayoutDialog;

/**
 * A listener that performs the action for PaperBriefAdapter
 * selectPaper.
 */
final class PaperConfirmListener implements View.OnClickListener {
    // ============ Instance Variable===============
    private PaperBriefAdapter fragment;
    private LayoutDialog dialog;
    private PaperBrief paper;
    /**
     * Fixed at construction and forwarded unchanged to selectPaper.
     */
    private int mode;

    /**
     * @param fragment:  the fragment that creates this listener
     * @param dialog: the dialog
     * @param paper:      the paper that is selected
     * @param mode:    the mode of the dialog
     */
    PaperConfirmListener(PaperBriefAdapter fragment,
                         LayoutDialog dialog,
                         PaperBrief paper,
                         int mode) {
        super();
        this.fragment = fragment;
        this.dialog = dialog;
        this.paper = paper;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed first. Unlike the option listeners, this one calls selectPaper,
        // not handlePaperOption.
        this.dialog.dismiss();
        PaperBriefAdapter.showDeleteConfirmDialog(this.fragment, this.paper,
                this.mode);
    }
}
