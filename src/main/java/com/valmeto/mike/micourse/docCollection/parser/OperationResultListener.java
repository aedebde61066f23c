/*
 * Converts an operation response into a Response2 for the wrapped listener, with success set to
 * true only when result equals 1.
 */
package com.valmeto.mike.micourse.docCollection.parser;

import com.android.volley.Response;
import com.valmeto.mike.micourse.util.Response2;

import org.json.JSONObject;

public final class OperationResultListener implements Response.Listener {
    private Response.Listener<Response2> listener;

    public OperationResultListener(Response.Listener<Response2> listener) {
        this.listener = listener;
    }


    @Override
    public final void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        Response.Listener<Response2> listener = this.listener;
        Response2 r = new Response2();
        boolean successful = object.optInt("result") == 1;
        r.success = successful;
        if (!successful) {
            // On failure, the errorMessage object's message goes to suffix and its code goes to
            // text. If that object is absent, both stay unassigned.
            JSONObject e = object.optJSONObject("errorMessage");
            if (e != null) {
                r.suffix = e.optString("message");
                r.text = e.optString("code");
            }
        } else {
            // On success, resourceSetId is carried in legacyCode, which is 0 when the key is
            // missing.
            r.legacyCode = object.optInt("resourceSetId");
        }
        listener.onResponse(r);
    }
}
