/*
 * Requests the latest version info through the shared request queue and hands the parsed result to
 * the caller's listeners.
 */
package com.valmeto.mike.micourse.version;

import android.content.Context;

import com.android.volley.Response;
import com.valmeto.mike.micourse.api.ApiUrls;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.network.request.JsonResultObjectRequest;

/**
 * 版本服务
 */
public final class VersionServiceImpl {

    /**
     * Each call builds a new service, but all of them share the queue returned by
     * RequestManager.getInstance.
     */
    public static VersionServiceImpl create(Context context) {
        return new VersionServiceImpl(context);
    }

    private VersionServiceImpl(Context context) {
        this.requestQueue = RequestManager.getInstance(context);
    }

    /**
     * 获取最新的版本信息
     */
    public void requestVersion(Response.Listener<VersionInfo> listener,
                               Response.ErrorListener errorListener) {
        // Errors go straight to errorListener, while successful replies pass through
        // VersionInfoParser first.
        JsonResultObjectRequest request = new JsonResultObjectRequest(ApiUrls.latestVersionUrl,
                new VersionInfoParser(listener), errorListener);
        requestQueue.addRequest(request);
    }

    private RequestManager requestQueue;
}
