/*
 * Converts a history response array into main-model Document objects for the wrapped listener.
 * That listener is raw-typed and receives a List<Document>.
 */
package com.valmeto.mike.micourse.document.remote;

import com.android.volley.Response;
import com.valmeto.mike.micourse.main.model.Document;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class DocumentHistoryListener implements Response.Listener {
    private Response.Listener listener;

    DocumentHistoryListener(Response.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        JSONArray array = (JSONArray) response;
        List<Document> result = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Every element must be a JSON object, because a null from optJSONObject would throw
            // on the next call.
            JSONObject object = array.optJSONObject(i);
            Document document = new Document();
            document.setId(object.optInt("id"));
            // setAuthor receives the datetime value, and setType below receives the ext value.
            document.setAuthor(object.optString("datetime"));
            document.setType(object.optString("ext"));
            document.setTitle(object.optString("name"));
            document.setTag(object.optString("tagName"));
            result.add(document);
        }
        listener.onResponse(result);
    }
}
