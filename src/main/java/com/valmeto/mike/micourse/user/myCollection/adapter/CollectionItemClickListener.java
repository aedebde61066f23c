package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.widget.LayoutDialog;

/**
 * Handles a tap on a row title. Id 0 opens the create dialog; any other id closes the list and
 * reports according to the adapter's mode.
 */
final class CollectionItemClickListener implements View.OnClickListener {
    // ============ Instance Variable ===========
    private CollectionListAdapter adapter;
    private CollectionSet item;

    /**
     * @param collectionListAdapter: the adapter holding the clicked item
     * @param item: the clicked item
     */
    CollectionItemClickListener(CollectionListAdapter collectionListAdapter, CollectionSet item) {
        this.adapter = collectionListAdapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (!(item.getId() == 0)) {
            adapter.dialog.dismiss();
            // Mode 0 (move) reports onPaperAdded, which moves, and mode 1 (copy) onPaperRemoved,
            // which copies, as the new-set path does. Any other mode only closes the list.
            switch (adapter.mode) {
                case 1:
                    adapter.listener.onPaperRemoved(adapter.folderId,
                            item.getGroupPos());
                    break;
                case 0:
                    adapter.listener.onPaperAdded(adapter.folderId,
                            item.getGroupPos());
                    break;
                default:
                    break;
            }

        } else {
            // Item of type 0 opens a dialog for creating a new collection
            LayoutDialog dialog = new LayoutDialog(adapter.context, 2130968660);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(2131362101);
            dialog.show();
            TextView title = (TextView) dialog.findViewById(R.id.dialog_title),
                    createButton = (TextView) dialog.findViewById(R.id.edit_dialog_create),
                    cancelButton = (TextView) dialog.findViewById(R.id.edit_dialog_cancel);
            EditText input = (EditText) dialog.findViewById(R.id.edit_dialog_input);
            title.setText("新建");

            cancelButton.setOnClickListener(new CancelDialogListener(dialog));
            // The adapter's mode is passed on as the type of the new collection.
            createButton.setOnClickListener(new CreateCollectionListener(
                    adapter, dialog, input, this.adapter.mode));
        }
    }
}
