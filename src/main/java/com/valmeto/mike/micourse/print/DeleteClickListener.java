/*
 * Sends the selected items through printService.submitItems, or shows a toast when nothing is
 * selected, and then leaves edit mode the same way the cancel listener does. The network result
 * arrives later in DeleteSuccessListener or DeleteErrorListener. Both of them reach the activity
 * and selectedItems through this object.
 */
package com.valmeto.mike.micourse.print;

import android.view.View;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.model.PrintItem;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class DeleteClickListener implements View.OnClickListener {

    /**
     * Package-visible so the two delete response listeners can reach the activity through their
     * parent reference.
     */
    final PrintListActivity activity;

    DeleteClickListener(PrintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedItems.size() == 0) {
            ToastUtil.show(activity, "没有选中任何项");
        } else {
            activity.printService.submitItems(activity.selectedItems,
                    new DeleteSuccessListener(this), new DeleteErrorListener(this));
        }

        activity.editActionTable.setVisibility(View.GONE);
        activity.normalActionBar.setVisibility(View.VISIBLE);
        activity.bottomBar.setVisibility(View.VISIBLE);

        // Restores the edit button's listener, which EditClickListener removed when edit mode
        // began.
        activity.editButton.setOnClickListener(new EditClickListener(activity));

        activity.inEditMode = false;
        activity.allSelected = false;
        activity.selectAllText.setText("全选");
        activity.selectAllIcon.setImageResource(R.drawable.draw_radiobutton_unselected_bg);
        activity.bottomBar.setVisibility(View.GONE);
        // Only the checked flags are reset. selectedItems keeps its entries until the delete
        // request reports back, and either listener then empties it.
        for (PrintItem item: activity.items) {
            item.checked = false;
        }
        activity.adapter.notifyDataSetChanged();
    }
}
