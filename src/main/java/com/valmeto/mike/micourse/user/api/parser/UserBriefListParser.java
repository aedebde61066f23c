/*
 * Turns a Volley JSON-array response into a list of UserBrief objects and passes that list to the
 * wrapped listener. UserBriefParser.parse handles each element in array order, and the finished
 * list goes to the listener in a single call.
 */
package com.valmeto.mike.micourse.user.api.parser;

import com.android.volley.Response;
import com.valmeto.mike.micourse.user.UserBrief;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class UserBriefListParser implements Response.Listener {

    private Response.Listener<List<UserBrief>> listener;

    @Override
    public final void onResponse(Object response) {
        JSONArray jsonArray = (JSONArray) response;
        Response.Listener<List<UserBrief>> listener = this.listener;
        // The list is sized to the array length, so a 3-element array gives a list of 3 briefs. An
        // empty array still reaches the listener, as an empty list.
        List<UserBrief> list = new ArrayList<UserBrief>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(UserBriefParser.parse(jsonArray.optJSONObject(i)));
        }
        listener.onResponse(list);
    }

    public UserBriefListParser(Response.Listener<List<UserBrief>> listener) {
        this.listener = listener;
    }
}
