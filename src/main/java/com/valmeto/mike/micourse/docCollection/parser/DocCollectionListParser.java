/*
 * Parses a JSON array response into a list of full DocCollection objects by passing each element
 * to DocCollectionDetailParser.parse, then delivers the list to the wrapped listener. Nothing is
 * filtered, so every element must be a JSON object, because parse dereferences whatever
 * optJSONObject returns.
 */
package com.valmeto.mike.micourse.docCollection.parser;

import com.android.volley.Response;
import com.valmeto.mike.micourse.docCollection.DocCollection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DocCollectionListParser implements Response.Listener {
    private Response.Listener<List<DocCollection>> listener;

    public DocCollectionListParser(Response.Listener<List<DocCollection>> listener) {
        this.listener = listener;
    }



    @Override
    public final void onResponse(Object response) {
        JSONArray array = (JSONArray) response;
        Response.Listener<List<DocCollection>> listener = this.listener;
        List<DocCollection> result = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            DocCollection o = DocCollectionDetailParser.parse(obj);
            result.add(o);
        }
        listener.onResponse(result);
    }
}
