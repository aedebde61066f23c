/*
 * Adapts a listener for a list of type codes to a JSONArray reply. Each element's type is read in
 * array order, and the finished list is handed on in a single call.
 */
package com.valmeto.mike.micourse.account.net;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 把已绑定的第三方登录列表 [{"type":int},...] 转成类型列表
 */
final class BindTypesListener implements Response.Listener<JSONArray> {
    private Response.Listener<List<Integer>> listener;

    BindTypesListener(Response.Listener<List<Integer>> listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONArray array) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            // Each element must be a JSON object, because optJSONObject gives null otherwise. A
            // missing or non-numeric type becomes 0.
            types.add(o.optInt("type"));
        }
        listener.onResponse(types);
    }
}
