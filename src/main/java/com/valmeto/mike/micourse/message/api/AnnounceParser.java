/*
 * Converts a JSON array of system announcements into MessageEntry objects and hands the whole list
 * to the wrapped listener in one call. MessageServiceImpl installs it as the success listener of
 * the announcement request.
 */
package com.valmeto.mike.micourse.message.api;

import com.android.volley.Response;

import com.valmeto.mike.micourse.message.model.MessageEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析消息列表中的 JSONArray, 变成 MessageEntry 列表
 */
public final class AnnounceParser implements Response.Listener {

    private Response.Listener<List<MessageEntry>> callback;

    public AnnounceParser(Response.Listener<List<MessageEntry>> callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast requires the request to deliver a JSONArray. An empty array yields an empty
        // list, which is still passed on.
        JSONArray jsonResponseArray = (JSONArray) response;
        Response.Listener<List<MessageEntry>> l = this.callback;
        List<MessageEntry> result = new ArrayList<>();
        for (int i = 0; i < jsonResponseArray.length(); i++) {
            MessageEntry entry = new MessageEntry();
            JSONObject jo = jsonResponseArray.optJSONObject(i);
            entry.setContent(jo.optString("content"));
            entry.setAvatarUrl(jo.optString("name"));
            entry.setTotal(jo.optInt("id"));
            jo.optInt("read");
            jo.optString("time");
            // Every announcement gets the same fixed title, and the JSON "id" goes into the total
            // field.
            entry.setTitle("系统通知");
            entry.setAuthor(jo.optString("iconUrl"));
            result.add(entry);
        }
        l.onResponse(result);
    }
}
