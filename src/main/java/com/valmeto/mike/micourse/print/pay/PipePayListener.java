/*
 * Handles the refill response. On success it stores pipeNo and continues through requestBillPay
 * toward Alipay. Otherwise it sends pipeNo to REFILL_RECHARGE_URL and lets RefillCheckListener
 * decide.
 */
package com.valmeto.mike.micourse.print.pay;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.valmeto.mike.micourse.api.ApiUrls2;
import com.valmeto.mike.micourse.network.request.RawJsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class PipePayListener implements Response.Listener<String> {
    private PayErrorCallback callback;
    private PayManager manager;

    PipePayListener(PayManager manager, PayErrorCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onResponse(String result) {
        try {
            JSONObject returnObj = new JSONObject(result);
            boolean isSuccess;
            // A missing result object, success flag or pipeNo throws JSONException, which is
            // reported as a ParseError via onPayNetworkError.
            JSONObject resultObj = returnObj.getJSONObject("result");
            isSuccess = resultObj.getInt("success") == 1;
            String no = resultObj.getString("pipeNo");
            if (isSuccess) {
                manager.payNo = no;
                // billId arrives as a string, is parsed to int and is widened to long; the refill
                // pays with no mili and no coupon. For example, "42" becomes requestBillPay(42,
                // false, null).
                manager.requestBillPay(Integer.parseInt(resultObj.getString("billId")), false, null);
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("pipeNo", no);
                RawJsonObjectRequest refillRechargeRequest = new RawJsonObjectRequest(ApiUrls2.REFILL_RECHARGE_URL, params,
                        new RefillCheckListener(manager),
                        new PayRefillErrorListener(manager));
                manager.requestManager.addRequestWithCookie(refillRechargeRequest);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.callback.onPayNetworkError(new ParseError(e));
        }
    }
}
