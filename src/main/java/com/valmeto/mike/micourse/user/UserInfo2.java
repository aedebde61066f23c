/*
 * Serializable user record persisted as one JSON string under the key data in the private
 * preferences file userLoginInfo. save and saveForActivity write it, with saveForActivity also
 * calling reloadUser on MyApplication afterwards; load reads it back and clear5 wipes the file.
 */
package com.valmeto.mike.micourse.user;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.json.util.JsonUtils;
import com.valmeto.mike.micourse.MyApplication;

import java.io.Serializable;

public class UserInfo2 implements Serializable {
    public UserDetail profile;

    public String nickname;
    public String schoolName;
    public int educationLevel;
    public int entranceYear;

    public boolean loggedIn;
    public boolean verified;

    public int gender;
    public int level;

    public static void saveForActivity(Activity activity, UserInfo2 userInfo) {
        writeToPreferences(activity, userInfo);
        ((MyApplication) activity.getApplication()).reloadUser();
    }

    public static void save(Context context, UserInfo2 userInfo) {
        writeToPreferences(context, userInfo);
    }

    private static void writeToPreferences(Context mContext, UserInfo2 userInfo) {
        SharedPreferences sp = mContext.getSharedPreferences("userLoginInfo", Context.MODE_PRIVATE);
        String json = JsonUtils.toJson(userInfo);
        // commit writes synchronously, so the record is on disk before saveForActivity calls
        // reloadUser.
        sp.edit().putString("data", json).commit();
    }

    public static UserInfo2 load(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("userLoginInfo", Context.MODE_PRIVATE);
        String data = sp.getString("data", null);
        // With nothing saved, or after clear5, load returns null, so callers must handle a missing
        // user.
        if (data != null) {
            return JsonUtils.fromJson(data, UserInfo2.class);
        }
        return null;
    }

    public static void clear5(Context applicationContext) {
        SharedPreferences sp = applicationContext.getSharedPreferences("userLoginInfo", Context.MODE_PRIVATE);
        sp.edit().clear().commit();
    }
}
