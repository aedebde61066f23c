/*
 * Handles the BILL_PAY_URL response. In check-only mode it reports paid or failed; otherwise it
 * requests Alipay order parameters for the pay number and hands the reply to AlipayOrderListener.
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

final class PayQueryListener implements Response.Listener<String> {
    private PayManager manager;

    PayQueryListener(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResponse(String response) {
        try {
            // Any JSON error in this block, including a missing payNo for a direct bill pay, ends
            // in onPayParseError.
            JSONObject result = new JSONObject(response);
            Map<String, String> params;

            //拿到出单记录号码
            String no = (manager.isBillPay && !manager.checkOnly) ?
                    result.getString("payNo") :
                    manager.payNo;

            //仅查询，处理查询结果
            if (manager.checkOnly) {
                // optInt gives 0 for a missing or non-numeric result, so only an explicit 1 counts
                // as paid.
                boolean isPayed = (result.optInt("result") == 1);
                if (isPayed) {
                    //支付成功
                    manager.callback.onPaySuccess();
                } else {
                    //支付失败
                    manager.callback.onPayFailed();
                }
            } else {
                // 使用支付宝。拿到payment service的参数
                params = new HashMap<>();
                // For a refill, no is the pipeNo stored by PipePayListener; for a direct bill pay
                // it is the payNo from this response.
                params.put("no", no);

                RawJsonObjectRequest request = new RawJsonObjectRequest(ApiUrls2.ALIPAY_PARAMETER_URL,
                        params, manager.alipayOrderListener,
                        manager.alipayOrderErrorListener);
                manager.requestManager.addRequestWithCookie(request);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            new ParseError(e);
            manager.callback.onPayParseError();
        }
    }
}
