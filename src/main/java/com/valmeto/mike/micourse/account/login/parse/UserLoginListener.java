/*
 * Turns the JSON object from a login request into a UserInfo2 with a nested UserDetail and hands
 * it to the wrapped listener. If the reply marks the login as failed, the listener gets null
 * instead. Numeric fields that are missing read as 0, and missing strings read as empty, through
 * optInt and optString.
 */
package com.valmeto.mike.micourse.account.login.parse;

import com.android.volley.Response;
import com.valmeto.mike.micourse.user.UserDetail;
import com.valmeto.mike.micourse.user.UserInfo2;

import org.json.JSONObject;

/**
 * 用户登录的监听器
 */
public final class UserLoginListener implements Response.Listener {

    private Response.Listener<UserInfo2> listener;

    @Override
    public final void onResponse(Object o) {
        JSONObject result = (JSONObject) o;
        // The response must be a JSONObject or the cast throws ClassCastException. The listener
        // receives null on failure, so callers must check for it before use.
        listener.onResponse(isLoginSuccess(result) ? createUserInfo(result) : null);
    }

    /**
     * 判断用户是否登录成功
     *
     * @param result 登录请求的结果
     * @return true 登录成功，false 登录失败
     */
    private boolean isLoginSuccess(JSONObject result) {
        // A result of 0, a non-numeric value or a JSON null all count as failure, because optInt
        // falls back to 0. A reply with no result key at all is treated as success.
        if (result.has("result")) {
            return result.optInt("result") != 0;

        } else {
            return true;
        }
    }

    /**
     * 创建登录用户的信息
     * @param result 登录请求的结果
     * @return 登录用户的信息
     */
    private UserInfo2 createUserInfo(JSONObject result) {
        UserInfo2 userInfo2 = new UserInfo2();
        userInfo2.level = result.optInt("id");
        userInfo2.schoolName = result.optString("icon");
        userInfo2.nickname = result.optString("nickname");
        result.optInt("exp");
        result.optInt("toExp");
        userInfo2.verified = (result.optInt("signin") == 1);
        userInfo2.entranceYear = result.optInt("level");
        userInfo2.gender = result.optInt("point");
        userInfo2.educationLevel = result.optInt("rank");
        userInfo2.loggedIn = (result.optInt("firstLogin") == 1);

        UserDetail profile = new UserDetail();
        // avatarUrl copies userInfo2.schoolName, which was filled from the icon field above.
        profile.avatarUrl = userInfo2.schoolName;
        profile.nickname = userInfo2.nickname;

        profile.school = result.optString("schoolName");
        // optString returns the text "null" for a JSON null value, so that text is mapped to an
        // empty string here; major gets the same treatment below.
        if (profile.school.equals("null")) {
            profile.school = "";
        }

        profile.major = result.optString("departmentName");
        if (profile.major.equals("null")) {
            profile.major = "";
        }

        profile.grade = result.optInt("grade");
        profile.degreeLevel = result.optInt("degree");
        profile.signature = result.optString("email");
        profile.status = result.optInt("hot");
        profile.pointCount = result.optInt("fansNum");
        profile.hobby = result.optString("introduce");
        // followCount copies userInfo2.gender, which holds the value read from the point field.
        profile.followCount = userInfo2.gender;

        userInfo2.profile = profile;

        return userInfo2;
    }

    public UserLoginListener(Response.Listener<UserInfo2> listener) {
        this.listener = listener;
    }
}
