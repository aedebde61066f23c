/*
 * Sends paged message requests through the shared RequestManager, pairing each endpoint with the
 * parser that turns its JSON array into MessageEntry lists. Callers get an instance through create
 * and then call a load method. The parser wraps the caller's listener, so a success passes through
 * parsing while an error reaches the error listener unchanged.
 */
package com.valmeto.mike.micourse.message.api;

import android.content.Context;

import com.android.volley.Response;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.network.request.JsonResultArrayRequest;
import com.valmeto.mike.micourse.api.ApiUrls;
import com.valmeto.mike.micourse.api.ApiUrls2;
import com.valmeto.mike.micourse.message.model.MessageEntry;

import java.util.HashMap;
import java.util.List;

public final class MessageServiceImpl implements MessageService {

    private RequestManager requestManager;

    /**
     * The constructor is private, so instances come only from create. It keeps the RequestManager
     * returned for the given context.
     */
    private MessageServiceImpl(Context context) {
        this.requestManager = RequestManager.getInstance(context);
    }

    public static MessageService create(Context context) {
        return new MessageServiceImpl(context);
    }

    @Override
    public final void loadComments(int page, Response.Listener<List<MessageEntry>> callback, Response.ErrorListener errorListener) {

        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // Each page holds ten items; for page 2 the request carries page "2" and num "10".
        params.put("num", "10");

        JsonResultArrayRequest jsonResultArrayRequest = new JsonResultArrayRequest(ApiUrls.myCommentsUrl, params, new CommentParser(callback), errorListener);
        // The comment load uses an ApiUrls endpoint, while praises and announcements use ApiUrls2
        // endpoints; all three go through addRequestWithCookie.
        this.requestManager.addRequestWithCookie(jsonResultArrayRequest);
    }

    @Override
    public final void loadPraises(int page, Response.Listener<List<MessageEntry>> callback, Response.ErrorListener errorListener) {

        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("num", "10");

        JsonResultArrayRequest jsonResultArrayRequest = new JsonResultArrayRequest(ApiUrls2.praiseMessagesUrl, params, new PraiseParser(callback), errorListener);
        this.requestManager.addRequestWithCookie(jsonResultArrayRequest);
    }

    @Override
    public final void loadAnnounces(int page, Response.Listener<List<MessageEntry>> callback, Response.ErrorListener errorListener) {

        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("num", "10");

        JsonResultArrayRequest jsonResultArrayRequest = new JsonResultArrayRequest(ApiUrls2.announceMessagesUrl, params, new AnnounceParser(callback), errorListener);
        this.requestManager.addRequestWithCookie(jsonResultArrayRequest);
    }
}
