/*
 * Turns a JSON array into DocumentInfo records that hold id, name and ext, then delivers them to
 * the listener. Elements that are not objects are skipped, so the list can be shorter than the
 * array. Missing keys give 0 or "".
 */
package com.valmeto.mike.micourse.document.remote;

import com.android.volley.Response;
import com.valmeto.mike.micourse.document.DocumentInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DocumentInfoListParser implements Response.Listener {
    private Response.Listener<List<DocumentInfo>> listener;

    public DocumentInfoListParser(Response.Listener<List<DocumentInfo>> listener) {
        this.listener = listener;
    }


    @Override
    public final void onResponse(Object response) {
        JSONArray array = (JSONArray) response;
        Response.Listener<List<DocumentInfo>> listener = this.listener;
        // The capacity matches the array length, which is an upper bound because skipped entries
        // add nothing.
        List<DocumentInfo> result = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null) {
                DocumentInfo info = new DocumentInfo();
                info.id = o.optInt("id");
                info.name = o.optString("name");
                info.ext = o.optString("ext");
                result.add(info);
            }
        }
        listener.onResponse(result);
    }
}
