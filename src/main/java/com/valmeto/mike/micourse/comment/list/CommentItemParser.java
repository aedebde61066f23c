/*
 * Maps one comment JSON object to a Comment in two ways. As a Volley listener, onResponse forwards
 * the result to the wrapped listener. The static parse is also called directly by
 * CommentListParser for each element of a list reply.
 */
package com.valmeto.mike.micourse.comment.list;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

/**
 * 评论列表项解析器
 * 
 */
public final class CommentItemParser implements Listener {
    /**
     * Stores the listener that onResponse feeds; the static parse never touches it.
     */
    public CommentItemParser(Listener<Comment> listener) {
        this.listener = listener;
    }

    /**
     * The raw response must be a JSONObject, or the cast fails before parsing starts.
     */
    @Override
    public void onResponse(Object json) {
        // 获得评论json对象
        JSONObject commentJson = (JSONObject) json;
         
        // 解析评论列表项并返给listener
        listener.onResponse(parse(commentJson));
    }
    
    /**
     * 将评论json对象解析为评论对象
     * 
     * @param json
     * 评论json对象
     * @return 评论对象
     */
    public static Comment parse(JSONObject json) {
        // 声明评论对象
        Comment comment = new Comment();

        // Missing keys give 0 for numbers and an empty string for text, so a sparse reply still
        // yields a Comment instead of throwing.
        comment.id = json.optInt("commentId");

        // 用户相关字段
        comment.userId = json.optInt("userId");
        comment.userName = json.optString("userName");
        comment.avatarUrl = json.optString("userIcon");

        // 评论时间
        comment.time = json.optString("time");
        
        // 评论类别和对象
        comment.category = json.optInt("category");
        json.optInt("objectId");
        comment.sourceTitle = json.optString("objectName");
        
        // 评论主题相关字段
        comment.content = json.optString("content");
        // commentNum and praiseNum are counts; an absent key reads as 0, not as unknown.
        comment.replyCount = json.optInt("commentNum");
        comment.praiseCount = json.optInt("praiseNum");
        json.optInt("praised");

        // 返回评论对象
        return comment;
    }
    
    /**
     * 评论列表项监听器
     */
    private Listener<Comment> listener;
}
