/*
 * Passes the integer under the result key of a JSON reply to the wrapped listener. CommentApiImpl
 * uses it for the category 0 count, so that value is reported as the count.
 */
package com.valmeto.mike.micourse.comment;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 结果代码监视器
 */
final class ResultCodeListener implements Response.Listener {

    private Response.Listener listener;

    @Override
    public final void onResponse(Object o) {
        JSONObject jsonObject = (JSONObject) o;
        listener.onResponse(jsonObject.optInt("result"));
    }

    ResultCodeListener(Response.Listener listener) {
        this.listener = listener;
    }
}
