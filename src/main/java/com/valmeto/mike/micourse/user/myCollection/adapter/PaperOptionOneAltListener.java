package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.widget.LayoutDialog;

/**
 * Listener for the second option of an alternative dialog
 */
final class PaperOptionOneAltListener implements View.OnClickListener {
    // ====== Instance Field ======
    private PaperBriefAdapter fragment;
    private LayoutDialog dialog;
    private PaperBrief paper;

    /**
     * @param fragment:  the adapter invoking the dialog
     * @param dialog: the dialog
     * @param paperBrief:     the paper to be chosen
     */
    PaperOptionOneAltListener(PaperBriefAdapter fragment, LayoutDialog dialog, PaperBrief paperBrief) {
        super();
        this.fragment = fragment;
        this.dialog = dialog;
        this.paper = paperBrief;
    }

    @Override
    public final void onClick(View v) {
        // The dialog closes before handling. Option 1 matches PaperOptionOneListener and
        // PaperOptionOneDialogListener.
        dialog.dismiss();
        PaperBriefAdapter.showCollectionSelectionDialog(this.fragment, this.paper,
                1);
    }
}
