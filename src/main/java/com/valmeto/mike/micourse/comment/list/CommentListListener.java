package com.valmeto.mike.micourse.comment.list;

import com.android.volley.Response.Listener;
import com.valmeto.mike.micourse.comment.model.CommentItem;
import com.valmeto.mike.micourse.comment.reply.Reply;
import com.valmeto.mike.micourse.comment.reply.ReplyParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 资料评论列表解析器
 * <p>
 * The response must be a JSONArray of comment objects, each read into a CommentItem. The whole
 * list goes to the listener once per response.
 */
public final class CommentListListener implements Listener {

    /**
     * 评论列表监听器
     */
    private Listener<List<CommentItem>> listener;

    /**
     * 构造资料评论列表解析器
     *
     * @param listener
     * 评论列表监听器
     */
    public CommentListListener(Listener<List<CommentItem>> listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object json) {
        // 获得评论列表json数组
        JSONArray commentListJson = (JSONArray) json;

        // 解析评论列表并返给listener
        listener.onResponse(parseList(commentListJson));
    }

    /**
     * 将评论json数组解析为评论卡片列表
     *
     * @param json
     * 评论json数组
     * @return 评论卡片列表
     */
    private static List<CommentItem> parseList(JSONArray json) {
        List<CommentItem> items = new ArrayList<CommentItem>(json.length());
        for (int i = 0; i < json.length(); i++) {
            JSONObject commentJson = json.optJSONObject(i);
            if (commentJson != null) {
                items.add(parse(commentJson));
            }
        }
        return items;
    }

    /**
     * 将评论json对象解析为评论卡片
     */
    private static CommentItem parse(JSONObject json) {
        CommentItem item = new CommentItem();
        item.id = json.optInt("commentId");
        item.thumbUrl = json.optString("userIcon");
        item.title = json.optString("userName");
        item.summary = json.optString("content");
        item.rating = json.optInt("praiseNum");
        // A missing relatedComments array gives an empty reply list, never null.
        item.replies = new ArrayList<Reply>();
        JSONArray replyJson = json.optJSONArray("relatedComments");
        if (replyJson != null) {
            for (int i = 0; i < replyJson.length(); i++) {
                JSONObject reply = replyJson.optJSONObject(i);
                if (reply != null) {
                    item.replies.add(ReplyParser.parse(reply));
                }
            }
        }
        return item;
    }
}
