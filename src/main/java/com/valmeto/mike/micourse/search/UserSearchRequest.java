/*
 * Search request for users. It builds one brief per list element with UserBriefParser, and the
 * base class delivers the result.
 */
package com.valmeto.mike.micourse.search;

import com.android.volley.Response;
import com.valmeto.mike.micourse.user.UserBrief;
import com.valmeto.mike.micourse.user.api.parser.UserBriefParser;

import java.util.ArrayList;

import org.json.JSONArray;

public final class UserSearchRequest extends BaseSearchRequest<UserBrief> {
    public UserSearchRequest(Response.Listener<SearchResult<UserBrief>> listener,
                             Response.ErrorListener errorListener) {
        super(listener, errorListener);
    }

    @Override
    protected final ArrayList<UserBrief> parseList(JSONArray list) {
        // Declares no JSONException, so this subclass never reaches the base class's ParseError
        // branch.
        ArrayList<UserBrief> result = new ArrayList<>(list.length());
        for (int i = 0; i < list.length(); i++) {
            // optJSONObject returns null for a non-object element instead of throwing, and that
            // null is handed to the parser.
            result.add(UserBriefParser.parse(list.optJSONObject(i)));
        }
        return result;
    }
}
