/*
 * Handles a load-more tag search answer: the untyped response is cast to a tag search result and
 * its tags go to showResults to be appended, with no count reported.
 */
package com.valmeto.mike.micourse.search.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.search.SearchResult;
import com.valmeto.mike.micourse.tag.Tag;

final class TagSearchLoadMoreListener implements Response.Listener {

    private TagSearchFragment fragment;

    TagSearchLoadMoreListener(TagSearchFragment f) {
        fragment = f;
    }

    @Override
    public final void onResponse(Object response) {
        SearchResult<Tag> searchResult = (SearchResult<Tag>) response;
        fragment.showResults(searchResult.items);
    }
}
