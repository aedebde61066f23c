// Stand-in for the Weibo SDK: a Weibo user profile parsed from the JSON UsersAPI.show answers.
package com.sina.weibo.sdk.models;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class User {

    public String id;
    public String idstr;
    public String screen_name;
    public String name;
    public String avatar_large;
    public String avatar_hd;

    public static User parse(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return parse(new JSONObject(jsonString));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Only these six fields are read, each as a string with "" when absent; the SDK's User also
     * fills counts, location, description and other profile fields.
     */
    public static User parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        User user = new User();
        user.id = json.optString("id", "");
        user.idstr = json.optString("idstr", "");
        user.screen_name = json.optString("screen_name", "");
        user.name = json.optString("name", "");
        user.avatar_large = json.optString("avatar_large", "");
        user.avatar_hd = json.optString("avatar_hd", "");
        return user;
    }
}
