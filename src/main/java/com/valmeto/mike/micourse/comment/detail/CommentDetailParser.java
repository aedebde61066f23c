/*
 * Converts a comment-detail JSON object from a Volley request into a CommentDetail and passes it
 * to the wrapped listener. onResponse casts the raw response and hands it to parseDetail.
 * parseDetail copies the scalar fields using opt* defaults, then turns each element of the
 * relatedComments array into a Reply through ReplyParser.parse.
 */
package com.valmeto.mike.micourse.comment.detail;

import com.android.volley.Response.Listener;
import com.valmeto.mike.micourse.comment.reply.Reply;
import com.valmeto.mike.micourse.comment.reply.ReplyParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论详情解析
 */
public final class CommentDetailParser implements Listener {
    
    /**
     * 评论详情监听器
     */
    private Listener<CommentDetail> listener;
    
    /**
     * 声明评论详情解析器
     * 
     * @param listener
     * 评论详情监听器
     */
    public CommentDetailParser(Listener<CommentDetail> listener) {
        // Kept for the life of the parser; each response that parses is forwarded to it once.
        this.listener = listener;
    }
    
    /**
     * Implements the raw Listener, so the response arrives as Object and must be a JSONObject for
     * the cast to succeed.
     */
    @Override
    public void onResponse(Object json) {
        // 获得评论详情json对象
        JSONObject commentJson = (JSONObject) json;
        
        // 解析评论详情并返给listener
        listener.onResponse(parseDetail(commentJson));
    }
    
    /**
     * 将评论详情json对象解析为评论详情对象
     * 
     * @param json
     * 评论详情json对象
     * @return 评论详情对象
     */
    private static CommentDetail parseDetail(JSONObject json) {
        // 声明评论详情对象
        CommentDetail commentDetail = new CommentDetail();

        json.optInt("commentId");
        // opt* reads do not throw: a missing key gives 0 or an empty string, so a partial reply
        // still produces an object.
        commentDetail.userId = json.optInt("userId");
        commentDetail.userName = json.optString("userName");
        commentDetail.avatarUrl = json.optString("userIcon");
        commentDetail.time = json.optString("time");
        commentDetail.content = json.optString("content");
        json.optInt("objectId");
        json.optString("objectName");
        commentDetail.commentCount = json.optInt("commentNum");
        commentDetail.likeCount = json.optInt("praiseNum");
        // Only an exact 1 counts as liked; 0, any other number, or a missing praised key all give
        // false.
        commentDetail.liked = json.optInt("praised") == 1;
        try {
            // Unlike the opt* calls, getJSONArray throws when relatedComments is missing or not an
            // array, which jumps to the catch below.
            JSONArray relatedCommentJson =
                    json.getJSONArray("relatedComments");
            commentDetail.replies =
                    new ArrayList<Reply>(relatedCommentJson.length());
            for (int i = 0; i < relatedCommentJson.length(); i++) {
                // getJSONObject throws if an element is not an object, so one bad entry also ends
                // in the catch.
                Reply c =
                        ReplyParser.parse(relatedCommentJson
                                .getJSONObject(i));
                commentDetail.replies.add(c);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Replies already added are dropped and replaced by an empty list, so every
            // CommentDetail this method returns has a non-null replies list.
            commentDetail.replies = new ArrayList<Reply>();
        }

        // 返回对象
        return commentDetail;
    }
    
}
