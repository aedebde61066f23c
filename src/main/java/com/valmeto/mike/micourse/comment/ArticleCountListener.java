/*
 * Turns a raw JSON reply into an Integer for the wrapped listener by reading commentCount. optInt
 * gives 0 when that key is missing or not numeric.
 */
package com.valmeto.mike.micourse.comment;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 文章评论数量的监听器
 */
final class ArticleCountListener implements Response.Listener {

    private Response.Listener listener;

    @Override
    public final void onResponse(Object o) {
        JSONObject jsonObject = (JSONObject) o;
        listener.onResponse(jsonObject.optInt("commentCount"));
    }

    ArticleCountListener(Response.Listener listener) {
        this.listener = listener;
    }
}
