/*
 * Maps one collection JSON object to a DocCollectionBrief. A single-object response arrives
 * through onResponse, and DocCollectionBriefListParser sends each array element through the static
 * parse. Missing keys fall back to the org.json defaults of 0 for numbers and "" for strings.
 */
package com.valmeto.mike.micourse.docCollection.parser;

import com.android.volley.Response;
import com.valmeto.mike.micourse.docCollection.DocCollectionBrief;

import org.json.JSONObject;

public final class DocCollectionBriefParser implements Response.Listener {
    private Response.Listener<DocCollectionBrief> listener;

    public DocCollectionBriefParser(Response.Listener<DocCollectionBrief> listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        listener.onResponse(parse(object));
    }

    public static DocCollectionBrief parse(JSONObject object) {
        // A null object, which optJSONObject gives for a non-object array element, yields null so
        // that list callers can skip it.
        if (object == null) {
            return null;
        }

        DocCollectionBrief b = new DocCollectionBrief();

        b.id = object.optInt("id");

        b.name = object.optString("name");

        b.summary = object.optString("summary");

        // Any nonzero value counts as private, so both 1 and 2 set isPrivate.
        b.isPrivate = object.optInt("private") != 0;

        b.resourceCount = object.optInt("resourceCount");

        b.collectCount = object.optInt("collectCount");

        b.iconUrl = object.optString("iconUrl");

        JSONObject owner = object.optJSONObject("owner");
        // Without an owner object, ownerId and ownerNickname are left unassigned, and creator
        // below copies that unassigned nickname.
        if (owner != null) {
            b.ownerId = owner.optInt("id");
            b.ownerNickname = owner.optString("nickname");
        }

        // The screens read the same values under these names.
        b.title = b.name;
        b.count = b.resourceCount;
        b.creator = b.ownerNickname;
        b.coverUrl = b.iconUrl;
        b.info = b.isPrivate;

        return b;
    }
}
