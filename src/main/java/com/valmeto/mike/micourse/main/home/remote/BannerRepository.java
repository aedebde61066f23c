/*
 * Declares the two banner-area requests: loadOptions delivers parsed BannerItem lists for a given
 * type, and loadItems delivers PageInfo lists and returns the issued Request to the caller.
 */
package com.valmeto.mike.micourse.main.home.remote;

import com.android.volley.Request;
import com.android.volley.Response;
import com.valmeto.mike.micourse.main.PageInfo;
import com.valmeto.mike.micourse.main.home.model.BannerItem;

import java.util.ArrayList;
import java.util.List;

public interface BannerRepository {
    void loadOptions(String type, Response.Listener<List<BannerItem>> successListener,
                     Response.ErrorListener errorListener);

    Request loadItems(Response.Listener<ArrayList<PageInfo>> successListener,
                      Response.ErrorListener errorListener);
}
