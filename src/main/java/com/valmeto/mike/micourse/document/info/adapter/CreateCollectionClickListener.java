/*
 * Create-button handler of the new-collection dialog. A non-empty typed name is sent as a new
 * collection, and the response and error listeners receive this object so they can reach both
 * dialogs; an empty name only shows the name-limit toast.
 */
package com.valmeto.mike.micourse.document.info.adapter;

import android.view.View;
import android.widget.EditText;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.LayoutDialog;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class CreateCollectionClickListener implements View.OnClickListener {
    final CollectionAdapter owner;
    private EditText editText;
    final LayoutDialog dialog;

    CreateCollectionClickListener(CollectionAdapter owner, EditText editText, LayoutDialog dialog) {
        this.owner = owner;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String collectionName = editText.getText().toString();

        // Only the exact empty string is rejected, so a name made only of spaces is sent as typed.
        if (!collectionName.equals("")) {
            owner.collectionApi.createResourceSet(collectionName, false, "",
                    new CreateCollectionResponseListener(this),
                    new CreateCollectionErrorListener(this));

        } else {
            ToastUtil.show(owner.context, R.string.collection_toast_name_limit);
        }
    }
}
