/*
 * Declares the three paged loads behind the message tabs. Each delivers a list of MessageEntry to
 * the success listener, or a failure to the error listener.
 */
package com.valmeto.mike.micourse.message.api;

import com.android.volley.Response;

import com.valmeto.mike.micourse.message.model.MessageEntry;

import java.util.List;

public interface MessageService {

    void loadComments(int page, Response.Listener<List<MessageEntry>> callback, Response.ErrorListener errorListener);

    void loadPraises(int page, Response.Listener<List<MessageEntry>> callback, Response.ErrorListener errorListener);

    void loadAnnounces(int page, Response.Listener<List<MessageEntry>> callback, Response.ErrorListener errorListener);
}
