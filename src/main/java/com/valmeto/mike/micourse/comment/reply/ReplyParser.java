/*
 * Builds a Reply from a JSON object. As a Volley listener it forwards the result; the static parse
 * is also used by CommentDetailParser for relatedComments.
 */
package com.valmeto.mike.micourse.comment.reply;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

/**
 * 回复解析器
 * 
 */
public final class ReplyParser implements Listener {
    /**
     * 回复监听器
     */
    private Listener<Reply> listener;
    /**
     * The response must be a JSONObject for the cast to succeed.
     */
    @Override
    public void onResponse(Object json) {
        // 获得回复json对象
        JSONObject commentJson = (JSONObject) json;
         
        // 解析回复并返给listener
        listener.onResponse(parse(commentJson));
    }
    
    /**
     * 将回复json对象解析为回复对象
     * 
     * @param json
     * 回复json对象
     * @return 回复对象
     */
    public static Reply parse(JSONObject json) {
        // 声明回复对象
        Reply comment = new Reply();

        // Each key maps to the Reply field of the same name; absent keys give 0 or an empty
        // string.
        comment.id = json.optInt("id");
        comment.posterIcon = json.optString("posterIcon");
        comment.poster = json.optString("poster");
        comment.time = json.optString("time");
        comment.content = json.optString("content");
        comment.posted = json.optString("posted");

        // 返回回复对象
        return comment;
    }
}
