/*
 * Builds a full DocCollection, with its document list and point total, from a JSON object.
 * DocCollectionListParser also calls the static parse for each array element. Both entry points
 * need a non-null object, because parse dereferences it at once.
 */
package com.valmeto.mike.micourse.docCollection.parser;

import com.android.volley.Response;
import com.valmeto.mike.micourse.docCollection.DocCollection;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.user.UserBrief;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DocCollectionDetailParser implements Response.Listener {
    private Response.Listener<DocCollection> listener;

    public DocCollectionDetailParser(Response.Listener<DocCollection> listener) {
        this.listener = listener;
    }


    @Override
    public final void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        listener.onResponse(parse(object));
    }

    public static DocCollection parse(JSONObject object) {
        // Some responses wrap the collection in a resourceSet object, and unwrapping it here lets
        // both shapes parse the same way.
        if (object.has("resourceSet")) {
            object = object.optJSONObject("resourceSet");
        }

        DocCollection c = new DocCollection();

        c.id = object.optInt("id");

        c.name = object.optString("name");

        c.summary = object.optString("summary");

        // Only exactly 1 counts as collected, whereas the private check below accepts any nonzero
        // value.
        c.isCollected = object.optInt("collectState") == 1;

        c.isPrivate = object.optInt("private") != 0;

        JSONArray docs = object.optJSONArray("resourceList");
        if (docs != null) {
            c.documents = new ArrayList<>(docs.length());
            for (int i = 0; i < docs.length(); i++) {
                JSONObject o = docs.optJSONObject(i);
                // An entry that is not an object gives a null o and is skipped rather than added.
                DocumentBrief doc = o == null ? null : new DocumentBrief();
                if (doc != null) {
                    doc.id = o.optInt("id");
                    doc.name = o.optString("name");
                    doc.ext = o.optString("ext");
                    doc.size = o.optInt("size");
                    doc.point = o.optInt("point");
                    doc.uid = o.optInt("uid");
                    // A missing time gives "", which splits to one empty part, so time becomes "".
                    // A value such as "a b" keeps "a". A string of only spaces splits to an empty
                    // array, which the length check guards against.
                    String[] times = o.optString("time").split(" ");
                    // keep only the date part
                    if (times.length > 0) {
                        doc.time = times[0];
                    }

                    // the current user's own documents cost nothing
                    if (UserBrief.currentUserId == doc.uid) {
                        doc.point = 0;
                    }

                    // count adds up the points of every listed document. For example, points 5 and
                    // 3, where the second document's uid equals currentUserId, give a count of 5.
                    c.count += doc.point;
                    c.documents.add(doc);
                }
            }
        }
        // This guarantees a non-null, possibly empty list when resourceList is absent, so callers
        // can iterate without a null check.
        if (c.documents == null) {
            c.documents = new ArrayList<>();
        }
        return c;
    }
}
