/*
 * Confirm button of a batch dialog that holds a prepared item list and a UserInfo2 value. On click
 * it first dismisses the dialog, then passes both, unchanged, to the activity's addToPrintList.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.View;

import com.valmeto.mike.micourse.user.UserInfo2;
import com.valmeto.mike.micourse.widget.LayoutDialog;

import java.util.List;

final class ResourceSetDetailBatchActionClickListener implements View.OnClickListener
{
    private ResourceSetDetailActivity activity;
    private LayoutDialog dialog;
    private List items;
    private UserInfo2 dataSource;

    ResourceSetDetailBatchActionClickListener(ResourceSetDetailActivity activity, LayoutDialog dialog, List items, UserInfo2 dataSource)
    {
        this.activity = activity;
        this.dialog = dialog;
        this.items = items;
        this.dataSource = dataSource;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.dismiss();
        activity.addToPrintList(items, dataSource);
    }
}
