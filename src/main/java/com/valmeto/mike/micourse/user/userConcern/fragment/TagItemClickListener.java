/*
 * Opens the tag content screen for a clicked row: the row's Tag is read back from the list at the
 * clicked position and handed, along with the fragment's context, to TagContentActivity.start.
 */
package com.valmeto.mike.micourse.user.userConcern.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.tag.Tag;
import com.valmeto.mike.micourse.tag.tabcontent.TagContentActivity;

final class TagItemClickListener implements AdapterView.OnItemClickListener
{
    private TagFragment fragment;

    TagItemClickListener(TagFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Tag tag = (Tag)parent.getItemAtPosition(position);
        TagContentActivity.start(tag, fragment.getContext());
    }
}
