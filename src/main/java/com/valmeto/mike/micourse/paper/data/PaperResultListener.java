/*
 * Parses a search reply delivered as a raw string. It reads the object's "result" array, converts
 * each element through PaperBriefParser and passes the list to the wrapped listener. When the JSON
 * is malformed, it reports a ParseError to the error listener instead.
 */
package com.valmeto.mike.micourse.paper.data;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.valmeto.mike.micourse.paper.PaperBrief;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PaperResultListener implements Response.Listener{

    private Response.Listener listener;
    private Response.ErrorListener errorListener;

    PaperResultListener(Response.Listener listener, Response.ErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;

        try {
            // 解析
            JSONObject object = new JSONObject(json);
            // getJSONArray throws if "result" is missing or is not an array, so that case also
            // ends in the catch block rather than yielding an empty list.
            JSONArray result = object.getJSONArray("result");

            // 创建Model数组 逐个初始化
            List<PaperBrief> collections = new ArrayList<>(result.length());
            for (int i = 0; i < result.length(); ++i) {
                collections.add(PaperBriefParser.parseBrief(result.getJSONObject(i)));
            }

            listener.onResponse(collections);

        } catch (JSONException e) {
            // 输出错误信息，并回调解析错误
            e.printStackTrace();
            // The caller therefore gets either the parsed list or this error for a response, never
            // both.
            errorListener.onErrorResponse(new ParseError(e));
        }
    }
}
