/*
 * Turns a raw JSON reply into an Integer by reading commentCount; CommentApiImpl uses it for
 * category 4 counts. A missing key yields 0.
 */
package com.valmeto.mike.micourse.comment;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 回复数量监听器
 */
final class ReplyCountListener implements Response.Listener {

    private Response.Listener listener;

    @Override
    public final void onResponse(Object o) {
        JSONObject jsonObject = (JSONObject) o;
        listener.onResponse(jsonObject.optInt("commentCount"));
    }

    ReplyCountListener(Response.Listener listener) {
        this.listener = listener;
    }
}
