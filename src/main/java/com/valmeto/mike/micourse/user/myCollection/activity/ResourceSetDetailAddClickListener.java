/*
 * Confirm button in the add-to-print dialog: it closes the dialog and then sends the whole
 * resource set to the print service with type "RESOURCESET". The success and error callbacks
 * report through this listener's activity.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.View;

import com.valmeto.mike.micourse.widget.LayoutDialog;

final class ResourceSetDetailAddClickListener implements View.OnClickListener
{
    final ResourceSetDetailActivity activity;
    private LayoutDialog dialog;

    ResourceSetDetailAddClickListener(ResourceSetDetailActivity activity, LayoutDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.dismiss();
        activity.printService.checkPrintItem(activity.resourceSetId, "RESOURCESET",
                new AddFromListSuccessListener(this),
                new AddFromListErrorListener(this));
    }
}
