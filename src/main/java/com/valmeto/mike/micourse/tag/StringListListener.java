package com.valmeto.mike.micourse.tag;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a plain-text reply into a list of strings: a JSON array of names, or an object whose
 * "result" holds that array. An empty body, or a body that is neither, gives an empty list.
 */
final class StringListListener implements Response.Listener<String> {
    private Response.Listener<List<String>> listener;

    StringListListener(Response.Listener<List<String>> listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(String response) {
        List<String> names = new ArrayList<>();
        String body = response == null ? "" : response.trim();
        try {
            JSONArray jsonArray = null;
            if (body.startsWith("[")) {
                jsonArray = new JSONArray(body);
            } else if (body.startsWith("{")) {
                jsonArray = new JSONObject(body).optJSONArray("result");
            }
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    names.add(jsonArray.getString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            names.clear();
        }
        this.listener.onResponse(names);
    }
}
