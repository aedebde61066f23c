/*
 * Handles the add button: validates the typed tag, then creates a removable tag chip and records
 * its name in the activity's tag list.
 */
package com.valmeto.mike.micourse.document.edit.activity;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valmeto.mike.micourse.R;

final class AddTagClickListener implements View.OnClickListener {

    private DocEditActivity activity;

    AddTagClickListener(DocEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Concatenation turns the input into a String, so the checks below work on a plain copy of
        // the text.
        String tagName = "" + activity.tagInput.getText();
        if(tagName != null && !tagName.equals("")){
            // Names of 50 or more characters are rejected with a toast and stay in the input.
            if(tagName.length() >= 50){
                Toast.makeText(activity,"标签长度不能超过50个字!",Toast.LENGTH_SHORT).show();
            }else {
                boolean repeat = false;
                // The match is exact and case-sensitive; a duplicate is silently ignored and the
                // input is kept.
                for(String t: activity.tags){
                    if(t.equals(tagName)){
                        repeat = true;
                        break;
                    }
                }
                if(repeat == false) {
                    TextView tagView = new TextView(new ContextThemeWrapper(activity, R.style.SingleTagStyle));
                    tagView.setText(tagName);
                    tagView.setOnClickListener(new RemoveTagClickListener(activity, tagView, tagName));
                    activity.tags.add(tagName);
                    activity.tagContainer.addView(tagView);
                    // Clearing the input fires the search watcher with empty text, which hides the
                    // popup and schedules no search.
                    activity.tagInput.setText("");
                }
            }
        }
    }
}
