/*
 * Maps one document JSON object to a DocumentBrief. The class is used directly as a listener, and
 * list responses go through the static parse. A null object gives null so that list callers can
 * drop it.
 */
package com.valmeto.mike.micourse.document.remote;

import com.android.volley.Response;
import com.valmeto.mike.micourse.api.ApiUrls;
import com.valmeto.mike.micourse.document.DocumentBrief;

import org.json.JSONObject;

public final class DocumentBriefParser implements Response.Listener {
    private Response.Listener<DocumentBrief> listener;

    public DocumentBriefParser(Response.Listener<DocumentBrief> listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        listener.onResponse(parse(object));
    }

    public static DocumentBrief parse(JSONObject obj) {
        if (obj == null) {
            return null;
        }

        DocumentBrief d = new DocumentBrief();
        d.id = obj.optInt("id");
        d.name = obj.optString("name");
        d.ext = obj.optString("ext");
        String s = "";
        // time takes priority over uploadTime. With neither key, s stays "" and time becomes "".
        if (obj.has("time")) {
            s = obj.optString("time");
        } else if (obj.has("uploadTime")) {
            s = obj.optString("uploadTime");
        }
        // keep only the date part
        String[] parts = s.split(" ");
        if (parts.length > 0) {
            d.time = parts[0];
        }

        // downloadTime is set only when the key exists, and is left unassigned otherwise.
        if (obj.has("downloadTime")) {
            String[] downloadParts = obj.optString("downloadTime").split(" ");
            if (downloadParts.length > 0) {
                d.downloadTime = downloadParts[0];
            }
        }
        // optInt truncates a fractional size, so 12.7 becomes 12.
        d.size = obj.optInt("size");
        // The download link is derived from the id. For example, id 42 gives downloadResourceUrl
        // followed by ?id=42, and a missing id yields ?id=0.
        d.url = ApiUrls.downloadResourceUrl + "?id="+d.id;
        return d;
    }
}
