/*
 * Removes a tag chip when it is clicked, taking its view out of the container and its name out of
 * the activity's tag list.
 */
package com.valmeto.mike.micourse.document.edit.activity;

import android.view.View;
import android.widget.TextView;

final class RemoveTagClickListener implements View.OnClickListener {

    private DocEditActivity activity;
    private TextView tagView;
    private String tagText;

    RemoveTagClickListener(DocEditActivity activity, TextView tagView, String tagText){
        this.activity = activity;
        this.tagView = tagView;
        this.tagText = tagText;
    }

    @Override
    public final void onClick(View view) {
        activity.tagContainer.removeView(tagView);
        // remove(Object) drops the first equal entry, and because the add listener rejects
        // duplicates, that is this tag's only entry.
        activity.tags.remove(tagText);
    }
}
