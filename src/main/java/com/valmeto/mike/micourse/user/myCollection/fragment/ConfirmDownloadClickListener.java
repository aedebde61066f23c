/*
 * Confirm button of the low-balance warning built by downloadCollection: it closes the dialog,
 * then calls downloadDocuments with the stored list and user, which stops at the first document
 * the user cannot afford.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.view.View;

import com.valmeto.mike.micourse.user.UserInfo2;
import com.valmeto.mike.micourse.widget.LayoutDialog;

import java.util.List;

final class ConfirmDownloadClickListener implements View.OnClickListener {

    private DocCollectionAdapter adapter;

    private LayoutDialog dialog;

    private List list;

    private UserInfo2 user;

    ConfirmDownloadClickListener(DocCollectionAdapter adapter, LayoutDialog dialog, List list, UserInfo2 user) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.list = list;
        this.user = user;
    }

    public void onClick(View v) {
        dialog.dismiss();
        adapter.downloadDocuments(list, user);
    }

}
