/*
 * Maps a user JSON object onto a UserBrief. It works either as a Volley listener that forwards the
 * result, or through the static parse method that UserBriefListParser calls for each array
 * element. Where a field can come under two key names, the first name is used whenever the object
 * has it.
 */
package com.valmeto.mike.micourse.user.api.parser;

import com.android.volley.Response;
import com.valmeto.mike.micourse.user.UserBrief;

import org.json.JSONObject;

public final class UserBriefParser implements Response.Listener {
    private Response.Listener<UserBrief> listener;

    public UserBriefParser(Response.Listener<UserBrief> listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        listener.onResponse(parse((JSONObject) response));
    }

    public static UserBrief parse(JSONObject json) {
        UserBrief brief = new UserBrief();

        brief.id = json.optInt("id");
        brief.nickname = json.optString("nickname");
        // "iconurl" is used when present. Otherwise optString reads "icon", and gives an empty
        // string if that key is missing too.
        if (json.has("iconurl")) {
            brief.avatarUrl = json.optString("iconurl");
        } else brief.avatarUrl = json.optString("icon");
        if (json.has("schoolname")) {
            brief.school = json.optString("schoolname");
        } else brief.school = json.optString("school");
        // optString turns a JSON null into the text "null", so that text is replaced with an empty
        // string. Department gets the same treatment below.
        if (brief.school.equals("null")) {
            brief.school = "";
        }
        if(json.has("departmentname")) {
            brief.department = json.optString("departmentname");
        } else
            brief.department = json.optString("department");

        if (brief.department.equals("null")) {
            brief.department = "";
        }
        return brief;
    }
}
