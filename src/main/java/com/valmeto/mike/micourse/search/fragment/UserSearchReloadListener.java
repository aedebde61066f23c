/*
 * Handles the page-0 answer requested by startLoading: it reports the total to the host through
 * setTotalCount5 if a callback is attached, then empties the users and resets page so the answer
 * replaces the list.
 */
package com.valmeto.mike.micourse.search.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.search.SearchResult;
import com.valmeto.mike.micourse.user.UserBrief;

final class UserSearchReloadListener implements Response.Listener {

    private UserSearchFragment fragment;

    UserSearchReloadListener(UserSearchFragment f) {
        fragment = f;
    }

    @Override
    public final void onResponse(Object response) {
        SearchResult<UserBrief> searchResult = (SearchResult<UserBrief>) response;
        fragment.pendingRestore = true;
        if (fragment.callback != null) {
            fragment.callback.setTotalCount5(searchResult.count);
        }
        fragment.items.clear();
        fragment.page = 0;
        fragment.showResults(searchResult.items);

    }
}
