/*
 * Builds a UserDetail from a user-detail JSON object and passes it to the wrapped listener.
 * Several fields come from keys with other names: signature from "email", verified from
 * "followState", pointCount from "fansNum" and followCount from "point". A missing key leaves a
 * number at 0 and a string empty.
 */
package com.valmeto.mike.micourse.user.api.parser;

import com.android.volley.Response.Listener;
import com.valmeto.mike.micourse.user.UserDetail;

import org.json.JSONObject;

/*
    parse the detail response of a user.
    note that this is different from UserBriefParser.
 */

public final class UserInfoParser implements Listener {
    private Listener<UserDetail> listener;

    public UserInfoParser(Listener<UserDetail> listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        Listener<UserDetail> listener = this.listener;
        UserDetail profile = new UserDetail();

        json.optInt("id");
        profile.avatarUrl = json.optString("icon");
        profile.nickname = json.optString("nickName");

        profile.school = json.optString("school");
        // A JSON null comes back from optString as "null", so school and major are blanked.
        // ProfileResponseListener then shows its placeholder text for them.
        if(profile.school.equals("null")){
            profile.school = "";
        }
        profile.gender = json.optInt("sex");
        profile.major = json.optString("department");
        if(profile.major.equals("null")){
            profile.major = "";
        }
        profile.grade = json.optInt("grade");
        profile.degreeLevel = json.optInt("degree");
        profile.birthday = json.optString("birthday");
        profile.signature = json.optString("email");
        // Here the "null" text becomes "--" instead of an empty string, so the screen shows "--"
        // rather than its empty-value placeholder.
        if(profile.signature.equals("null"))
            profile.signature = "--";

        profile.status = json.optInt("popularity");
        profile.pointCount = json.optInt("fansNum");
        profile.hobby = json.optString("introduce");

        // Only a followState of exactly 1 counts as followed. FollowClickListener uses this flag
        // to choose between unmarking and marking the user.
        profile.verified = json.optInt("followState") == 1;

        int followCount;

        followCount = json.optInt("point");
        profile.followCount = followCount;

        listener.onResponse(profile);
    }
}
