/*
 * Opens the tag content screen for a tapped row by passing the row's Tag and the fragment's
 * context to TagContentActivity.start.
 */
package com.valmeto.mike.micourse.search.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.tag.Tag;
import com.valmeto.mike.micourse.tag.tabcontent.TagContentActivity;

final class TagSearchItemClickListener implements AdapterView.OnItemClickListener {
    private TagSearchFragment fragment;

    TagSearchItemClickListener(TagSearchFragment f) {
        fragment = f;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast holds only while the list's rows are Tag objects.
        Tag tag = (Tag) parent.getItemAtPosition(position);
        TagContentActivity.start(tag, fragment.getContext());
    }
}
