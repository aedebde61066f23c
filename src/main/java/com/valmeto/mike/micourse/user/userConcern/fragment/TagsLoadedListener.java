/*
 * Volley success callback for the tag request: applies the returned list to the fragment's views,
 * then ends the list's refresh and loading state in both branches.
 */
package com.valmeto.mike.micourse.user.userConcern.fragment;

import android.view.View;

import com.android.volley.Response.Listener;
import com.valmeto.mike.micourse.tag.Tag;

import java.util.List;

final class TagsLoadedListener implements Listener<List<Tag> >
{
    private TagFragment fragment;

    TagsLoadedListener(TagFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(List<Tag> response)
    {
        // An empty result shows a message that depends on gender (1 or any other value) and hides
        // the list; the tags list itself is left as it was.
        if (0 == response.size())
        {
            fragment.emptyText.setText(fragment.userGender == 1 ?
                                       2131165392 : 2131165340);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.listView.setVisibility(View.GONE);
            fragment.emptyText.setVisibility(View.VISIBLE);
        }
        else
        {
            // The list is replaced in place because the adapter holds this same object;
            // notifyDataSetChanged then redraws the rows.
            fragment.tags.clear();
            fragment.tags.addAll(response);
            fragment.adapter.notifyDataSetChanged();
            fragment.emptyText.setVisibility(View.GONE);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.listView.setVisibility(View.VISIBLE);
        }
        fragment.stopListRefreshing();
    }
}
