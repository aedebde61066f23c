package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;
import android.widget.EditText;

import com.valmeto.mike.micourse.widget.LayoutDialog;

/**
 * Create button of the new-collection dialog. When built by CollectionItemClickListener, role is
 * the adapter's mode.
 */
final class CreateCollectionListener implements View.OnClickListener {
    // ============ Instance Variable ==========
    private LayoutDialog dialog;
    private CollectionListAdapter adapter;
    private EditText input;
    private int type;

    /**
     * @param adp:   the adapter of the panel in question
     * @param dlg:   the dialog which invoked the click
     * @param input: the edit box that shall provide the name of the new collection
     * @param role:  the role for the new collection
     */
    CreateCollectionListener(CollectionListAdapter adp,
                             LayoutDialog dlg,
                             EditText input,
                             int role) {
        this.adapter = adp;
        this.dialog = dlg;
        this.input = input;
        this.type = role;
    }

    @Override
    public final void onClick(View v) {
        // Both dialogs close before the callback runs. The typed name is passed on unchanged and
        // may be empty, since nothing checks it here.
        dialog.dismiss();
        adapter.dialog.dismiss();
        adapter.listener.onCollectionCreated(adapter.folderId,
                                             input.getText().toString(),
                                             type);
    }
}
