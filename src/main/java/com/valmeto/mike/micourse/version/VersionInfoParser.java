/*
 * Turns the version JSON reply into a VersionInfo and passes it to the wrapped listener.
 */
package com.valmeto.mike.micourse.version;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 版本信息解析器: {versionCode, version, updateMessage, url}
 */
final class VersionInfoParser implements Response.Listener<JSONObject> {
    private Response.Listener<VersionInfo> listener;

    VersionInfoParser(Response.Listener<VersionInfo> listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject json) {
        VersionInfo info = new VersionInfo();
        // optInt gives 0 and optString gives "" for a missing key, so the listener always gets a
        // filled, non-null object.
        info.versionCode = json.optInt("versionCode");
        info.version = json.optString("version");
        info.updateMessage = json.optString("updateMessage");
        info.url = json.optString("url");
        listener.onResponse(info);
    }
}
