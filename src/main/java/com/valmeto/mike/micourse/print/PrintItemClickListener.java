/*
 * Toggles one tapped item between selected and unselected and redraws. Its checked flag and its
 * membership in selectedItems stay in step.
 */
package com.valmeto.mike.micourse.print;

import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.print.model.PrintItem;

final class PrintItemClickListener implements AdapterView.OnItemClickListener {

    private PrintListActivity activity;

    PrintItemClickListener(PrintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter view, not from items by index, and the cast assumes each
        // row is a PrintItem.
        PrintItem item = (PrintItem) parent.getItemAtPosition(position);
        if (item.checked) {
            activity.selectedItems.remove(item);
            item.checked = false;
        } else {
            activity.selectedItems.add(item);
            item.checked = true;
        }
        activity.adapter.notifyDataSetChanged();

    }
}
