/*
 * Wraps a private SharedPreferences file, named by a string resource, as string key-value
 * settings. getInstance creates a new wrapper on each call, and every wrapper reads the same file.
 * A missing key reads as "no". initDefaults writes the starting directory names and switches once,
 * guarded by the flag key.
 */
package com.valmeto.mike.micourse.util.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.valmeto.mike.micourse.R;

public final class AppSettings {
    private SharedPreferences prefs;

    public boolean initDefaults() {
        if (this.prefs != null) {
            String des = this.getValue("flag");
            // Returns true only on the run that writes the defaults; later calls see flag set to
            // yes and return false.
            if (des.equals("yes")) {
                return false;
            } else {
                Log.i("INIT", "初始化");
                this.putValue("local_file_dir", "Mebox");
                this.putValue("download_dir", "Download");
                this.putValue("notify_state", "yes");
                this.putValue("pic_state", "yes");
                this.putValue("mobile_state", "no");
                this.putValue("first_setting", "yes");
                this.putValue("first_app", "yes");
                this.putValue("seri_dir", "Seri");
                this.putValue("cache_dir", "Cache");
                this.putValue("flag", "yes");
                this.putValue("sound_state", "yes");
                return true;
            }
        }else{
            return false;
        }
    }

    public String getValue(String key) {
        if (this.prefs == null) {
            return "no";
        } else {
            String value = this.prefs.getString(key, "no");
            return value;
        }
    }


    public synchronized boolean putValue(String key, String content) {
        if (this.prefs == null) {
            return false;
        } else {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putString(key, content);
            // commit writes synchronously and returns whether the write succeeded; each key is
            // committed separately.
            return editor.commit();
        }
    }
    private AppSettings(Context context) {
        this.prefs = context.getSharedPreferences(context.getString(R.string.APP_SETTINGS_NAME), Context.MODE_PRIVATE);
    }

    public static AppSettings getInstance(Context context) {
        return new AppSettings(context);
    }

}
