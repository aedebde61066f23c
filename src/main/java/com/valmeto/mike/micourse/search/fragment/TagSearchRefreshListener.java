/*
 * Handles a refresh tag search answer: the total count goes to the host if a callback is attached,
 * then the tags go to showResults, appended to the list onRefresh already cleared.
 */
package com.valmeto.mike.micourse.search.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.search.SearchResult;
import com.valmeto.mike.micourse.tag.Tag;

final class TagSearchRefreshListener implements Response.Listener {
    private TagSearchFragment fragment;

    TagSearchRefreshListener(TagSearchFragment f) {
        fragment = f;
    }

    @Override
    public final void onResponse(Object response) {
        SearchResult<Tag> searchResult = (SearchResult<Tag>) response;
        if (fragment.callback != null) {
            fragment.callback.onCountLoaded(searchResult.count);
        }
        fragment.showResults(searchResult.items);
    }
}
