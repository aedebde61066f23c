/*
 * Opens the collection screen using the clicked view's context, so the view must sit in an
 * activity; other contexts need the new-task flag to start one.
 */
package com.valmeto.mike.micourse.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.user.myCollection.activity.MyCollectionActivity;

final class OpenCollectionListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Context context = v.getContext();
        Intent intent = new Intent(context, MyCollectionActivity.class);
        v.getContext().startActivity(intent);
    }
}
