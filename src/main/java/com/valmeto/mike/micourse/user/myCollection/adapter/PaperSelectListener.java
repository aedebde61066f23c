package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.widget.LayoutDialog;

/**
 * A listener that performs the action for PaperBriefAdapter
 * handlePaperOption.
 */
final class PaperSelectListener implements View.OnClickListener {
    // ============ Instance Variable===============
    private PaperBriefAdapter fragment;
    private LayoutDialog dialog;
    private PaperBrief paper;

    /**
     * @param fragment:  the fragment that creates this listener
     * @param dialog: the dialog that has the button
     * @param paperBrief:     the paper that is selected
     */
    PaperSelectListener(PaperBriefAdapter fragment,
                        LayoutDialog dialog,
                        PaperBrief paperBrief) {
        super();
        this.fragment = fragment;
        this.dialog = dialog;
        this.paper = paperBrief;
    }

    @Override
    public final void onClick(View view) {
        // Same effect as PaperOptionZeroListener: the dialog closes, then handlePaperOption runs
        // with option 0 for the captured paper.
        this.dialog.dismiss();
        PaperBriefAdapter.showCollectionSelectionDialog(this.fragment, this.paper,
                0);
    }
}
