/*
 * Implements BannerRepository on top of the shared RequestManager. Each call builds a
 * JsonResultArrayRequest, wraps the caller's listener in a parser that converts the JSON array,
 * and queues the request. loadOptions sends the type as a "ratio" parameter to the banner host,
 * while loadItems issues a GET to the theme list URL through addRequestWithCookie and returns the
 * request.
 */
package com.valmeto.mike.micourse.main.home.remote;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.valmeto.mike.micourse.api.ApiUrls;
import com.valmeto.mike.micourse.api.ApiUrls2;
import com.valmeto.mike.micourse.main.PageInfo;
import com.valmeto.mike.micourse.main.home.model.BannerItem;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.network.request.JsonResultArrayRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BannerRepositoryImpl implements BannerRepository {
    private RequestManager requestManager;

    /**
     * Private, so instances come only from create, which takes the RequestManager from
     * getInstance(context).
     */
    private BannerRepositoryImpl(Context context) {
        requestManager = RequestManager.getInstance(context);
    }

    public static BannerRepository create(Context context) {
        return new BannerRepositoryImpl(context);
    }


    @Override
    public final void loadOptions(String type, Response.Listener<List<BannerItem>> successListener,
                                  Response.ErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("ratio", type);

        JsonResultArrayRequest request = new JsonResultArrayRequest(
                ApiUrls.bannerRoot + "/index.php/Console/ThemeEvent/getOptAll/",
                params,
                new BannerListListener(successListener), errorListener);

        requestManager.addRequest(request);
    }

    @Override
    public final Request loadItems(Response.Listener<ArrayList<PageInfo>> successListener,
                                   Response.ErrorListener errorListener) {
        JsonResultArrayRequest request = new JsonResultArrayRequest(
                Request.Method.GET, ApiUrls2.THEME_LIST_URL, null,
                new ThemeListListener(successListener, errorListener), errorListener);

        requestManager.addRequestWithCookie(request);
        return request;
    }

}
