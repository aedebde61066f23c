/*
 * Fetches the category list. loadCategories sends a JsonResultArrayRequest to allSchoolsUrl with
 * no parameters, then CategoryListParser turns the array reply into Category objects for the
 * listener.
 */
package com.valmeto.mike.micourse.school.request;

import android.content.Context;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.valmeto.mike.micourse.api.ApiUrls;
import com.valmeto.mike.micourse.school.Category;
import com.valmeto.mike.micourse.school.parser.CategoryListParser;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.network.request.JsonResultArrayRequest;

import java.util.List;

/**
 * 学科请求器
 */
public final class CategoryRequester {

    /**
     * The only way to make a requester, since the constructor is private; each call builds a new
     * instance.
     */
    public static CategoryRequester create(Context context) {
        return new CategoryRequester(context);
    }

    private CategoryRequester(Context context) {
        // The manager is looked up once here and reused by every loadCategories call on this
        // instance.
        this.requestQueue = RequestManager.getInstance(context);
    }

    /**
     * 加载所有学科<BR>
     * 
     * @param listener
     * @param errorListener
     */
    public void loadCategories(Listener<List<Category>> listener,
            ErrorListener errorListener) {
        // 声明请求
        JsonResultArrayRequest req = new JsonResultArrayRequest(
                ApiUrls.allSchoolsUrl, null,
                new CategoryListParser(listener), errorListener);

        // 添加到请求队列
        requestQueue.addRequestWithCookie(req);
    }

    /**
     * 请求队列
     */
    private RequestManager requestQueue;
}
