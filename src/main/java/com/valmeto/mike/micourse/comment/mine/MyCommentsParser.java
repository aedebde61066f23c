package com.valmeto.mike.micourse.comment.mine;

import com.android.volley.Response.Listener;
import com.valmeto.mike.micourse.comment.list.Comment;
import com.valmeto.mike.micourse.comment.list.CommentItemParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的评论列表解析器
 * <p>
 * The response must be a JSONArray. Each element is a comment of the user, read by
 * CommentItemParser.parse, and the list keeps the array order.
 */
public final class MyCommentsParser implements Listener {

    /**
     * 我的评论列表监听器
     */
    private Listener<List<Comment>> listener;

    public MyCommentsParser(Listener<List<Comment>> listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object json) {
        // 获得我的评论json数组
        JSONArray commentListJson = (JSONArray) json;

        // 解析评论列表并返给listener
        List<Comment> comments = new ArrayList<Comment>(commentListJson.length());
        for (int i = 0; i < commentListJson.length(); i++) {
            JSONObject commentJson = commentListJson.optJSONObject(i);
            if (commentJson != null) {
                comments.add(CommentItemParser.parse(commentJson));
            }
        }
        listener.onResponse(comments);
    }
}
