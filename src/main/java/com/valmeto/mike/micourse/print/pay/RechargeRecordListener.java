/*
 * Converts the recharge-plan JSON array into RechargePlan objects and passes the list to the
 * caller's listener.
 */
package com.valmeto.mike.micourse.print.pay;

import com.android.volley.Response;
import com.valmeto.mike.micourse.recharge.plan.RechargePlan;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class RechargeRecordListener implements Response.Listener<JSONArray> {
    private Response.Listener<List<RechargePlan>> listener;

    RechargeRecordListener(Response.Listener<List<RechargePlan>> listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(JSONArray response) {
        List<RechargePlan> list = new ArrayList<>();
        JSONObject obj;
        for (int i = 0; i < response.length(); i++) {
            // optJSONObject gives null for an entry that is not an object, and that null is passed
            // to RechargePlan. An empty array delivers an empty list.
            obj = response.optJSONObject(i);
            list.add(new RechargePlan(obj));
        }
        listener.onResponse(list);
    }
}
