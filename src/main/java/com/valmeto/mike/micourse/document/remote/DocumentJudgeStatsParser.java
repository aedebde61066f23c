/*
 * Reads a document's rating response into DocumentJudgeStats. The result reaches the listener
 * through the private parse.
 */
package com.valmeto.mike.micourse.document.remote;

import com.android.volley.Response;
import com.valmeto.mike.micourse.document.DocumentJudgeStats;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DocumentJudgeStatsParser implements Response.Listener {
    private Response.Listener<DocumentJudgeStats> listener;

    public DocumentJudgeStatsParser(Response.Listener<DocumentJudgeStats> listener) {
        this.listener = listener;
    }


    @Override
    public final void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        listener.onResponse(parse(object));
    }

    private static DocumentJudgeStats parse(JSONObject obj) {
        DocumentJudgeStats stats = new DocumentJudgeStats();
        obj.optInt("count");
        // When the myJudge object is present, its judge value is used, or 0 if that key is
        // missing. An absent object leaves myJudge null.
        JSONObject myJudgeObj = obj.optJSONObject("myJudge");
        if (myJudgeObj != null) {
            stats.myJudge = myJudgeObj.optInt("judge");
        } else {
            stats.myJudge = null;
        }
        // optInt drops the fraction, so a score of 4.5 is stored as 4.0.
        stats.score = obj.optInt("score");
        try {
            // getJSONArray throws when distribute is missing or is not an array. The catch then
            // leaves an empty array, so distribute is never null.
            JSONArray array = obj.getJSONArray("distribute");
            stats.distribute = new int[array.length()];
            for (int i = 0; i < array.length(); i++) {
                // Non-numeric entries read as 0.
                stats.distribute[i] = array.optInt(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            stats.distribute = new int[0];
        }
        return stats;
    }
}
