/*
 * Holds the app's single Volley request queue and a session cookie kept in a private "cookie"
 * SharedPreferences file. The constructor loads the cookie once and keeps it in memory. setCookie
 * and clearCookie update both the field and the stored copy. addRequestWithCookie writes into the
 * map returned by the request's getHeaders. This works only when that map is mutable and is the
 * one the request sends, as in the request classes here.
 */
package com.valmeto.mike.micourse.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class RequestManager {
    private static RequestManager instance;
    private RequestQueue requestQueue;
    private SharedPreferences preferences;
    private String cookie;

    private RequestManager(Context context) {
        requestQueue = Volley.newRequestQueue(context);
        preferences = context.getSharedPreferences("cookie", Context.MODE_PRIVATE);
        cookie = preferences.getString("cookie", null);
    }

    /**
     * Synchronized, so concurrent first calls create a single instance; the first caller's Context
     * is kept.
     */
    public synchronized static RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    public <T> void addRequest(Request<T> request) {
        requestQueue.add(request);
    }

    public <T> void addRequestWithCookie(Request<T> request) {
        try {
            if (cookie != null) {
                // Without a cookie, no header is added and the request is still queued.
                request.getHeaders().put("Cookie", cookie);
            }
            requestQueue.add(request);
        } catch (AuthFailureError e) {
            // When getHeaders throws, the request is not queued.
            e.printStackTrace();
        }
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
        preferences.edit().putString("cookie", cookie).commit();
    }

    public void clearCookie() {
        this.cookie = null;
        // Removes every key in the "cookie" preferences file, not just the cookie entry.
        preferences.edit().clear().commit();
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
