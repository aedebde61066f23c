/*
 * Declares the comment operations as asynchronous calls. Each reports through a Volley success
 * listener and an error listener instead of returning a value; CommentApiImpl.create supplies the
 * implementation.
 */
package com.valmeto.mike.micourse.comment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.comment.detail.CommentDetail;
import com.valmeto.mike.micourse.comment.model.CommentItem;
import com.valmeto.mike.micourse.comment.list.Comment;

import java.util.List;

public interface CommentApi {

    /**
     * In CommentApiImpl the first argument picks a target kind from 0 to 4, and the count arrives
     * as an Integer taken from the reply.
     */
    void getCommentCount(int type, int targetId, Response.Listener<Integer> listener,
                         Response.ErrorListener errorListener);

    /**
     * Lists the comments of a target chosen by category. In CommentApiImpl an unknown category
     * makes no request, so neither listener is called.
     */
    void getCommentsByCategory(int category, int targetId, int page,
                               Response.Listener<List<Comment>> listener,
                               Response.ErrorListener errorListener);

    /**
     * In CommentApiImpl, category 0 and every other value choose between two detail endpoints, and
     * each page holds 10 items.
     */
    void getCommentPage(int category, int type, int id, int page,
                        Response.Listener<CommentDetail> listener,
                        Response.ErrorListener errorListener);

    /**
     * The reply, praise and post results arrive as Response2 objects straight from ApiRequest,
     * with no parser in between.
     */
    void replyComment(int commentId, String content, int type, int category,
                      Response.Listener<com.valmeto.mike.micourse.util.Response2> listener,
                      Response.ErrorListener errorListener);

    void praiseComment(int commentId, int category,
                       Response.Listener<com.valmeto.mike.micourse.util.Response2> listener,
                       Response.ErrorListener errorListener);

    void postComment(int type, int targetId, String content,
                     Response.Listener<com.valmeto.mike.micourse.util.Response2> listener,
                     Response.ErrorListener errorListener);

    void getResourceComments(int id, Response.Listener<List<CommentItem>> listener,
                             Response.ErrorListener errorListener);

    /**
     * Pages through the comments at ApiUrls2.myCommentPageUrl; unlike the category lists, no page
     * size is sent.
     */
    void getMyComments(int page, Response.Listener<List<Comment>> listener,
                       Response.ErrorListener errorListener);
}
