/*
 * Opens TagContentActivity for the tapped tag, starting it with the fragment's context.
 */
package com.valmeto.mike.micourse.user.myConcern;

import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.tag.Tag;
import com.valmeto.mike.micourse.tag.tabcontent.TagContentActivity;

final class TagItemClickListener implements AdapterView.OnItemClickListener {
    private TagFragment fragment;

    TagItemClickListener(TagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter's items are Tag objects, so the cast holds for rows taken from it.
        Tag item = (Tag) adapterView.getItemAtPosition(position);

        TagContentActivity.start(item, fragment.getContext());
    }
}
