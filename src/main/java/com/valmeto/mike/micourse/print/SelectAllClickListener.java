/*
 * Toggles between selecting every loaded item and selecting none. The bottom bar's label and icon,
 * each item's checked flag and selectedItems change together.
 */
package com.valmeto.mike.micourse.print;

import android.view.View;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.model.PrintItem;

final class SelectAllClickListener implements View.OnClickListener {

    private PrintListActivity activity;

    SelectAllClickListener(PrintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The branch follows allSelected, not the items' flags, so single taps made after
        // selecting all do not change which branch runs.
        if (!activity.allSelected) {
            activity.allSelected = true;
            activity.selectAllText.setText("全不选");
            activity.selectAllIcon.setImageResource(R.drawable.draw_radiobutton_selected_bg);
            for (PrintItem item: activity.items) {
                item.checked = true;
            }
            // Cleared before addAll so items tapped earlier are not listed twice: with 5 items and
            // 2 already selected, the result holds 5 entries, not 7.
            activity.selectedItems.clear();
            activity.selectedItems.addAll(activity.items);
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.allSelected = false;
            activity.selectAllText.setText("全选");
            activity.selectAllIcon.setImageResource(R.drawable.draw_radiobutton_unselected_bg);
            for (PrintItem item: activity.items) {
                item.checked = false;
            }
            activity.selectedItems.clear();
            activity.adapter.notifyDataSetChanged();
        }
    }
}
