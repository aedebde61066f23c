/*
 * Loads the schools under one category. loadSchools posts the given id to departmentsBySchoolUrl
 * through a JsonResultArrayRequest, and SchoolListParser turns the array reply into School objects
 * for the listener.
 */
package com.valmeto.mike.micourse.school.request;

import android.content.Context;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.valmeto.mike.micourse.api.ApiUrls;
import com.valmeto.mike.micourse.school.School;
import com.valmeto.mike.micourse.school.parser.SchoolListParser;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.network.request.JsonResultArrayRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 大学请求器
 */
public final class SchoolRequester {

    /**
     * The only way to make a requester, since the constructor is private; each call builds a new
     * instance.
     */
    public static SchoolRequester create(Context context) {
        return new SchoolRequester(context);
    }

    private SchoolRequester(Context context) {
        // The manager is looked up once here and reused by every loadSchools call on this
        // instance.
        this.requestQueue = RequestManager.getInstance(context);
    }

    /**
     * 加载某个学科下的所有学院<BR>
     * 
     * @param categoryId 作为schoolId参数提交的id
     * @param listener
     * @param errorListener
     */
    public void loadSchools(int categoryId, 
            Listener<List<School>> listener,
            ErrorListener errorListener) {
        // 生成请求参数
        Map<String, String> params = new HashMap<String, String>();
        // For categoryId 4 the form carries "4" under this key; it is the only parameter sent.
        params.put("schoolId", Integer.toString(categoryId));

        // 声明请求
        JsonResultArrayRequest req = new JsonResultArrayRequest(
                ApiUrls.departmentsBySchoolUrl, params,
                new SchoolListParser(listener), errorListener);

        // 添加到请求队列
        requestQueue.addRequestWithCookie(req);
    }

    /**
     * 请求队列
     */
    private RequestManager requestQueue;
}
