/*
 * Takes a successful tag response and swaps it into the fragment's list in place. It then shows
 * the list in place of the spinner and ends any running refresh.
 */
package com.valmeto.mike.micourse.user.myConcern;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.tag.Tag;

import java.util.List;

final class TagsResponseListener implements Response.Listener {
    private TagFragment fragment;

    TagsResponseListener(TagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        // The listener is raw, so the payload arrives as Object and is cast to a list of Tag.
        List<Tag> tags = (List<Tag>) obj;
        fragment.tags.clear();
        fragment.tags.addAll(tags);
        fragment.adapter.notifyDataSetChanged();
        fragment.progressBar.setVisibility(View.GONE);
        fragment.listView.setVisibility(View.VISIBLE);
        fragment.finishRefresh();
    }
}
