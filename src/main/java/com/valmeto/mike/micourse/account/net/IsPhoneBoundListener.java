/*
 * Turns the array of bound login types into a yes/no answer. It scans the objects for one whose
 * "type" is 0 and passes true or false to the caller's listener, and turns a JSON error into a
 * ParseError for the error listener.
 */
package com.valmeto.mike.micourse.account.net;

import com.android.volley.ParseError;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class IsPhoneBoundListener implements Response.Listener<JSONArray> {
    private Response.Listener listener;
    private Response.ErrorListener errorListener;

    IsPhoneBoundListener(Response.Listener listener, Response.ErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void onResponse(JSONArray integers) {
        try {
            boolean result = false;
            // Stops at the first match; an empty array reports false.
            for(int i = 0; i < integers.length(); i++) {
                JSONObject o = integers.optJSONObject(i);
                int thirdPartyType = o.getInt("type");
                // 类型0表示手机号
                if(thirdPartyType == 0) {
                    result = true;
                    break;
                }
            }
            if(result) {
                listener.onResponse(true);
            } else {
                listener.onResponse(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing or non-integer "type" ends up here, so the caller gets either one answer
            // or one error.
            errorListener.onErrorResponse(new ParseError(e));
        }
    }
}
