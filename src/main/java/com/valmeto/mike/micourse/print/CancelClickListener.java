/*
 * Leaves edit mode without deleting anything. It empties the selection, swaps the edit action
 * table back for the normal action bar, resets the select-all toggle and clears every item's
 * checked flag, so the list redraws with nothing selected.
 */
package com.valmeto.mike.micourse.print;

import android.view.View;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.model.PrintItem;

final class CancelClickListener implements View.OnClickListener {

    private PrintListActivity activity;

    CancelClickListener(PrintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedItems.clear();
        activity.editActionTable.setVisibility(View.GONE);
        activity.normalActionBar.setVisibility(View.VISIBLE);
        activity.bottomBar.setVisibility(View.VISIBLE);

        // EditClickListener clears the edit button's listener when edit mode starts, so a fresh
        // one is set here to let edit mode be entered again.
        activity.editButton.setOnClickListener(new EditClickListener(activity));

        activity.inEditMode = false;
        activity.allSelected = false;
        activity.selectAllText.setText("全选");
        activity.selectAllIcon.setImageResource(R.drawable.draw_radiobutton_unselected_bg);
        activity.bottomBar.setVisibility(View.GONE);
        for (PrintItem item: activity.items) {
            item.checked = false;
        }
        activity.adapter.notifyDataSetChanged();

    }
}
