/*
 * Implements the comment operations. Each call builds a string parameter map, wraps it in a
 * request type and hands it to the RequestManager queue. Results come back through the given
 * listeners, usually after a parser or one of this package's count listeners turns the JSON into
 * the caller's type. Three methods switch on a category from 0 to 4, which picks both the endpoint
 * and the name of the target id parameter (id, setId or resourceSetId). The only field is the
 * queue, so one instance can serve many calls.
 */
package com.valmeto.mike.micourse.comment;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.valmeto.mike.micourse.comment.detail.CommentDetail;
import com.valmeto.mike.micourse.comment.detail.CommentDetailParser;
import com.valmeto.mike.micourse.comment.model.CommentItem;
import com.valmeto.mike.micourse.comment.list.CommentListListener;
import com.valmeto.mike.micourse.comment.list.CommentListParser;
import com.valmeto.mike.micourse.comment.list.Comment;
import com.valmeto.mike.micourse.comment.mine.MyCommentsParser;
import com.valmeto.mike.micourse.api.ApiUrls;
import com.valmeto.mike.micourse.api.ApiUrls2;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.network.ApiRequest;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.network.request.JsonObjectRequest2;
import com.valmeto.mike.micourse.network.request.JsonResultArrayRequest;
import com.valmeto.mike.micourse.network.request.RawJsonObjectRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 留言板接口的实现
 */
public final class CommentApiImpl implements CommentApi {

    /**
     * Queue obtained from RequestManager.getInstance with the constructor's context. Every method
     * adds its request here, some through addRequestWithCookie and some through plain addRequest.
     */
    private RequestManager requestQueue;

    /**
     * Private, so callers go through create. The context is used only to look up the request
     * manager and is not kept.
     */
    private CommentApiImpl(Context context) {
        requestQueue = RequestManager.getInstance(context);
    }

    /**
     * Returns a new instance on each call, typed as the CommentApi interface.
     */
    public static CommentApi create(Context context) {
        return new CommentApiImpl(context);
    }

    /**
     * Both branches wrap the listener in CommentDetailParser, so the caller receives a parsed
     * CommentDetail rather than raw JSON.
     */
    @Override
    public final void getCommentPage(int category, int type, int id, int page,
                               Listener<CommentDetail> listener, ErrorListener errorListener) {
        // 请求参数
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", Integer.toString(type));
        params.put("id", Integer.toString(id));
        params.put("page", Integer.toString(page));
        // The page size is fixed at 10, so with page 2 the server is asked for the third block of
        // ten if pages start at 0.
        params.put("num", "10");
        // 请求对象
        JsonObjectRequest2 request;
        // Category 0 posts type, id, page and num to commentDetailUrl. Any other value, including
        // a negative one, also sends category and goes to categoryCommentDetailUrl.
        if (category == 0) {
            request = new JsonObjectRequest2(ApiUrls2.commentDetailUrl, params, new CommentDetailParser(listener), errorListener);

        } else {
            params.put("category", String.valueOf(category));
            // The trailing (byte) 0 selects a different JsonObjectRequest2 constructor overload
            // than the category 0 branch uses.
            request = new JsonObjectRequest2(ApiUrls2.categoryCommentDetailUrl, params, new CommentDetailParser(listener), errorListener, (byte) 0);
        }
        // 对象入列
        requestQueue.addRequestWithCookie(request);
    }

    /**
     * Sends only the page, and uses the constructor that takes an explicit method to force POST.
     * MyCommentsParser turns the returned array into a list of Comment.
     */
    @Override
    public final void getMyComments(int page, Listener<List<Comment>> listener,
                              ErrorListener errorListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", Integer.toString(page));
        // json array request
        JsonResultArrayRequest request = new JsonResultArrayRequest(
                Request.Method.POST,
                ApiUrls2.myCommentPageUrl,
                params,
                new MyCommentsParser(listener),
                errorListener);
        // add request with cookie
        requestQueue.addRequestWithCookie(request);
    }


    /**
     * Sends commentId and category to ApiUrls.praiseCommentUrl and adds the request with cookies.
     * It uses the ApiRequest overload with a trailing byte argument, unlike replyComment.
     */
    @Override
    public final void praiseComment(int commentId, int category, Listener<Response2> listener,
                              ErrorListener errorListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("commentId", Integer.toString(commentId));
        params.put("category", Integer.toString(category));

        ApiRequest request = new ApiRequest(ApiUrls.praiseCommentUrl, params,
                listener, errorListener, (byte) 0);

        requestQueue.addRequestWithCookie(request);
    }

    /**
     * Posts commentId, the reply text, category and type to ApiUrls.replyCommentUrl. The text is
     * put in the map as given; HashMap accepts null, so a null reply becomes a null value in the
     * map.
     */
    @Override
    public final void replyComment(int commentId, String replyContent, int type, int category,
                             Listener<com.valmeto.mike.micourse.util.Response2> listener,
                             ErrorListener errorListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("commentId", Integer.toString(commentId));
        params.put("reply", replyContent);
        params.put("category", String.valueOf(category));
        params.put("type", Integer.toString(type));

        ApiRequest request = new ApiRequest(ApiUrls.replyCommentUrl,
                params, listener, errorListener);

        requestQueue.addRequestWithCookie(request);
    }

    /**
     * Fetches one resource's comments by id, with no paging parameters. CommentListListener turns
     * the array into CommentItem objects, a different model from the Comment lists below.
     */
    @Override
    public final void getResourceComments(int id, Listener<List<CommentItem>> listener, ErrorListener errorListener) {
        // 参数
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", Integer.toString(id));

        JsonResultArrayRequest request = new JsonResultArrayRequest(ApiUrls.resourceCommentUrl, params,
                new CommentListListener(listener),
                errorListener);
        requestQueue.addRequestWithCookie(request);
    }

    /**
     * Category maps to URL and id key as follows: 0 boardCommentsUrl (no id), 1
     * resourceCommentsUrl (id), 2 postCommentsUrl (id), 3 setCommentsUrl (setId), 4
     * resourceSetCommentsUrl (resourceSetId). Each case asks for 10 per page and parses with
     * CommentListParser. For example, category 3 with targetId 7 and page 2 sends setId=7, page=2,
     * num=10 to setCommentsUrl.
     */
    @Override
    public final void getCommentsByCategory(int category, int targetId, int page,
                                      Listener<List<Comment>> listener,
                                      ErrorListener errorListener) {
        switch (category) {
            case 0: {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("page", String.valueOf(page));
                params.put("num", "10");
                JsonResultArrayRequest request = new JsonResultArrayRequest(ApiUrls2.boardCommentsUrl, params,
                        new CommentListParser(listener),
                        errorListener);
                requestQueue.addRequestWithCookie(request);
            } break;
            case 1: {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("id", String.valueOf(targetId));
                params.put("page", String.valueOf(page));
                params.put("num", "10");
                JsonResultArrayRequest request = new JsonResultArrayRequest(ApiUrls2.resourceCommentsUrl, params,
                        new CommentListParser(listener),
                        errorListener);
                requestQueue.addRequestWithCookie(request);
            } break;
            case 2: {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("id", String.valueOf(targetId));
                params.put("page", String.valueOf(page));
                params.put("num", "10");
                JsonResultArrayRequest request = new JsonResultArrayRequest(ApiUrls2.postCommentsUrl, params,
                        new CommentListParser(listener),
                        errorListener);
                // Categories 0 and 1 are queued through addRequestWithCookie, while categories 2
                // to 4 use plain addRequest.
                requestQueue.addRequest(request);
            } break;
            case 3: {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("setId", String.valueOf(targetId));
                params.put("page", String.valueOf(page));
                params.put("num", "10");
                JsonResultArrayRequest request = new JsonResultArrayRequest(ApiUrls2.setCommentsUrl, params,
                        new CommentListParser(listener),
                        errorListener);
                requestQueue.addRequest(request);
            } break;
            case 4: {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("resourceSetId", String.valueOf(targetId));
                params.put("page", String.valueOf(page));
                params.put("num", "10");
                JsonResultArrayRequest request = new JsonResultArrayRequest(ApiUrls2.resourceSetCommentsUrl, params,
                        new CommentListParser(listener),
                        errorListener);
                requestQueue.addRequest(request);
            } break;
            // Categories outside 0 to 4 send nothing, so neither listener is called for this call.
            default: {
                // nothing to do
            }
        }
    }

    /**
     * Category 0 sends no parameters and reports the reply's result field as the count, through
     * ResultCodeListener. Categories 1 to 3 reuse the list endpoints, and 4 uses
     * resourceSetCommentCountUrl; all four send page 0 and num 5 and read commentCount from the
     * reply. Every case uses addRequest, without cookies, and unknown categories send nothing.
     */
    @Override
    public final void getCommentCount(int category, int targetId, Listener<Integer> listener,
                                ErrorListener errorListener) {
        switch (category) {
            case 0: {
                // The params argument is null here, whereas the other cases send a map.
                RawJsonObjectRequest request = new RawJsonObjectRequest(ApiUrls2.boardCommentCountUrl,
                        null,
                        new ResultCodeListener(listener),
                        errorListener);
                requestQueue.addRequest(request);
            } break;
            case 1: {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("id", String.valueOf(targetId));
                // Page and size are fixed at 0 and 5. The count listener reads only the
                // commentCount field of the reply, not its rows.
                params.put("page", "0");
                params.put("num", "5");
                // The count listeners cast the response to JSONObject, so this request type, not
                // the array request used for lists, must be the one that delivers it.
                RawJsonObjectRequest request = new RawJsonObjectRequest(ApiUrls2.resourceCommentsUrl, params,
                        new ArticleCountListener(listener), errorListener);
                requestQueue.addRequest(request);
            } break;
            case 2: {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("id", String.valueOf(targetId));
                params.put("page", "0");
                params.put("num", "5");
                RawJsonObjectRequest request = new RawJsonObjectRequest(ApiUrls2.postCommentsUrl, params,
                        new PostCountListener(listener), errorListener);
                requestQueue.addRequest(request);
            } break;
            case 3: {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("setId", String.valueOf(targetId));
                params.put("page", "0");
                params.put("num", "5");
                RawJsonObjectRequest request = new RawJsonObjectRequest(ApiUrls2.setCommentsUrl, params,
                        new SetCountListener(listener), errorListener);
                requestQueue.addRequest(request);
            } break;
            case 4: {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("resourceSetId", String.valueOf(targetId));
                params.put("page", "0");
                params.put("num", "5");
                RawJsonObjectRequest request = new RawJsonObjectRequest(ApiUrls2.resourceSetCommentCountUrl, params,
                        new ReplyCountListener(listener), errorListener);
                requestQueue.addRequest(request);
            } break;
            default: {
                // nothing to do
            }
        }
    }

    /**
     * Category picks the endpoint and id key as in getCommentsByCategory, except that category 1
     * posts to ApiUrls.commentResourceUrl and category 0 sends only the content. Every case sends
     * the content and queues the request with cookies.
     */
    @Override
    public final void postComment(int category, int targetId, String content,
                            Listener<Response2> listener, ErrorListener errorListener) {

        switch (category) {
            case 0: {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("content", content);
                ApiRequest request = new ApiRequest(
                        ApiUrls2.addBoardCommentUrl,
                        params,
                        listener,
                        errorListener);
                requestQueue.addRequestWithCookie(request);
            } break;
            case 1: {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("id", String.valueOf(targetId));
                params.put("content", content);
                ApiRequest request = new ApiRequest(
                        ApiUrls.commentResourceUrl,
                        params,
                        listener,
                        errorListener);
                requestQueue.addRequestWithCookie(request);
            } break;
            case 2: {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("id", String.valueOf(targetId));
                params.put("content", content);
                ApiRequest request = new ApiRequest(
                        ApiUrls2.addPostCommentUrl,
                        params,
                        listener,
                        errorListener);
                requestQueue.addRequestWithCookie(request);
            } break;
            case 3: {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("setId", String.valueOf(targetId));
                params.put("content", content);
                ApiRequest request = new ApiRequest(
                        ApiUrls2.addSetCommentUrl,
                        params,
                        listener,
                        errorListener);
                requestQueue.addRequestWithCookie(request);
            } break;
            case 4: {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("resourceSetId", String.valueOf(targetId));
                params.put("content", content);
                ApiRequest request = new ApiRequest(
                        ApiUrls2.addResourceSetCommentUrl,
                        params,
                        listener,
                        errorListener);
                requestQueue.addRequestWithCookie(request);
            } break;
            // Categories outside 0 to 4 post nothing and call neither listener.
            default: {
                // do nothing
            }
        }
    }
}
