/*
 * Enters edit mode by hiding the normal action bar, showing the edit table and bottom bar, setting
 * inEditMode and redrawing the list.
 */
package com.valmeto.mike.micourse.print;

import android.view.View;

final class EditClickListener implements View.OnClickListener {

    private PrintListActivity activity;

    EditClickListener(PrintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.normalActionBar.setVisibility(View.GONE);
        activity.editActionTable.setVisibility(View.VISIBLE);
        activity.bottomBar.setVisibility(View.VISIBLE);

        activity.inEditMode = true;
        activity.adapter.notifyDataSetChanged();

        // Unhooks itself so repeated taps do nothing until cancel or delete installs a new
        // listener.
        activity.editButton.setOnClickListener(null);
    }
}
