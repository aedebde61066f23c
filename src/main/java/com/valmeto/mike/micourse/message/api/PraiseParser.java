/*
 * Converts a JSON array of like notifications into MessageEntry objects and passes the list to the
 * wrapped listener. The title depends on the entry's type and category, as in CommentParser but
 * with a different verb. MessageServiceImpl registers it for the praise request.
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
public final class PraiseParser implements Response.Listener {

    private Response.Listener<List<MessageEntry>> callback;

    public PraiseParser(Response.Listener<List<MessageEntry>> callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONArray jsonResponseArray = (JSONArray) response;
        Response.Listener<List<MessageEntry>> l = this.callback;
        List<MessageEntry> result = new ArrayList<>();
        for (int i = 0; i < jsonResponseArray.length(); i++) {
            MessageEntry entry = new MessageEntry();
            JSONObject jo = jsonResponseArray.optJSONObject(i);
            entry.setTotal(jo.optInt("id"));
            entry.setContent(jo.optString("content"));
            jo.optString("time");
            entry.setAuthor(jo.optString("iconUrl"));
            // The JSON "category" is stored in the unread slot and read back below to choose the
            // title noun.
            entry.setUnread(jo.optInt("category"));
            jo.optInt("read");
            entry.setAvatarUrl(jo.optString("name"));
            entry.setType(jo.optInt("type"));
            // Type 1 means a liked comment and gets a fixed title; other types build the title
            // from the category.
            if (entry.getType() == 1) {
                entry.setTitle("赞了您的评论");
            } else {
                String msg = "赞了您的";
                // Categories 0 to 4 each append one noun, so category 4 appends the collection
                // noun. Any other value leaves the bare prefix as the title.
                switch (entry.getUnread()) {
                    case 0:
                        msg += "反馈";
                        break;
                    case 1:
                        msg += "资料";
                        break;
                    case 2:
                        msg += "文章";
                        break;
                    case 3:
                        msg += "文集";
                        break;
                    case 4:
                        msg += "资料集";
                        break;
                }
                entry.setTitle(msg);
            }
            result.add(entry);
        }
        l.onResponse(result);
    }
}
