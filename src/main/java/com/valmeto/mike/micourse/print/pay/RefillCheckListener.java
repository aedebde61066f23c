/*
 * Acts on the refill-recharge check. result 1 starts the refill again with the saved refillId and
 * callback; anything else, including a missing result, reports onPayFailed.
 */
package com.valmeto.mike.micourse.print.pay;

import com.android.volley.Response;

import org.json.JSONObject;

final class RefillCheckListener implements Response.Listener<JSONObject> {
    private PayManager manager;

    RefillCheckListener(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResponse(JSONObject response) {
        boolean isSuccess = response.optInt("result") == 1;
        if (isSuccess) {
            //成功，重新发起米粒购买请求
            manager.payMiliRefill(manager.refillId, manager.callback);
        } else {
            //失败
            manager.callback.onPayFailed();
        }
    }
}
