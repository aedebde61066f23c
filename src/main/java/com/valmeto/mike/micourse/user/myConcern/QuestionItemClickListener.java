/*
 * Responds to a tap on a question row with a short toast that puts a fixed label in front of the
 * row's text.
 */
package com.valmeto.mike.micourse.user.myConcern;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.valmeto.mike.micourse.model.LabeledItem;

final class QuestionItemClickListener implements AdapterView.OnItemClickListener {
    private QuestionFragment fragment;

    QuestionItemClickListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is fetched from the list's own adapter by the tapped position and cast to
        // LabeledItem.
        LabeledItem item = (LabeledItem) parent.getItemAtPosition(position);
        Toast.makeText(fragment.activity, "点击了" + item.text, Toast.LENGTH_SHORT).show();
    }
}
