/*
 * Turns a JSON array of comments into a List<Comment> by running CommentItemParser.parse on each
 * element in order. The list is then handed to the wrapped listener.
 */
package com.valmeto.mike.micourse.comment.list;

import com.android.volley.Response.Listener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 评论列表解析器
 * 
 */
public final class CommentListParser implements Listener {
    /**
     * The response must be a JSONArray for the cast to succeed.
     */
    @Override
    public void onResponse(Object json) {
        // 获得评论列表json对象
        JSONArray commentListJson = (JSONArray) json;
         
        // 解析评论列表并返给listener
        listener.onResponse(parseCommentList(commentListJson));
    }

    /**
     * 将评论json数组解析为评论列表
     * 
     * @param json
     * 评论json数组
     * @return 评论列表
     */
    private static List<Comment> parseCommentList(JSONArray json) {
        // 声明评论列表
        List<Comment> comments = new ArrayList<Comment>(json.length());

        // An empty array yields an empty list, which is still delivered; list order matches array
        // order.
        for (int i = 0; i < json.length(); i++) {
            // 解析评论项并添加到评论列表
            Comment comment = CommentItemParser.parse(json.optJSONObject(i));
            comments.add(comment);
        }

        // 返回评论列表
        return comments;
    }
    
    /**
     * 构造评论列表解析器
     * @param listener
     * 评论列表监听器
     */
    public CommentListParser(Listener<List<Comment>> listener) {
        this.listener = listener;
    }
    
    /**
     * 评论列表监听器
     */
    private Listener<List<Comment>> listener;
}
