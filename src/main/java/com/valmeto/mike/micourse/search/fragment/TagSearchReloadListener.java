/*
 * Handles the page-0 answer startLoading asks for: it reports the count, then empties the tags and
 * resets page so the answer replaces the list.
 */
package com.valmeto.mike.micourse.search.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.search.SearchResult;
import com.valmeto.mike.micourse.tag.Tag;

final class TagSearchReloadListener implements Response.Listener {
    private TagSearchFragment fragment;
    TagSearchReloadListener(TagSearchFragment f) {
        fragment = f;
    }

    @Override
    public final void onResponse(Object response) {
        SearchResult<Tag> searchResult = (SearchResult<Tag>) response;
        // Left set only when showResults finds no view, so onCreateView later replays these tags.
        fragment.pendingRestore = true;
        if (fragment.callback != null) {
            fragment.callback.onCountLoaded(searchResult.count);
        }
        fragment.items.clear();
        fragment.page = 0;
        fragment.showResults(searchResult.items);
    }
}
