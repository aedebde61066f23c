package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.widget.LayoutDialog;

/**
 * A listener that closes the dialog and reports the selected index
 * to the adapter's callback.
 */
final class IndexEditListener implements View.OnClickListener {
    // ============= Instance Variable ==========
    private PaperBriefAdapter fragment;
    private LayoutDialog dialog;
    private int position;

    /**
     * @param fragment:  the fragment that creates this listener
     * @param dialog: the dialog that has this listener
     * @param position: the index of the relevant index
     */
    IndexEditListener(PaperBriefAdapter fragment, LayoutDialog dialog,
                      int position) {
        super();
        this.fragment = fragment;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The dialog closes first, then the fixed position goes to onIndexSelected, the same as
        // IndexActionListener does.
        this.dialog.dismiss();
        this.fragment.callback.onIndexSelected(position);
    }
}
