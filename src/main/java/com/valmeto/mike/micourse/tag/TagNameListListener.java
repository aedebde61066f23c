/*
 * Turns a JSON array of strings into Tags that carry only a name, and forwards the list to the
 * wrapped listener. If any exception occurs during the conversion, it is logged and the listener
 * receives null instead of a list.
 */
package com.valmeto.mike.micourse.tag;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;

final class TagNameListListener implements Response.Listener {
    private Response.Listener listener;

    TagNameListListener(Response.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        JSONArray jsonArray = (JSONArray) response;
        // 需要JSONArray解析出来的字符串转换为Tag对象
        try {
            ArrayList tagList = new ArrayList(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); ++i) {
                Tag tag = new Tag();
                tag.name = jsonArray.getString(i);
                tagList.add(tag);
            }
            this.listener.onResponse(tagList);
        } catch (Exception e) {
            e.printStackTrace();
            this.listener.onResponse(null);
        }
    }
}
