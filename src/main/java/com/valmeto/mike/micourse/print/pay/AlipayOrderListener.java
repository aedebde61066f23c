/*
 * Takes the server's Alipay order parameters and runs the payment on a new thread rather than the
 * thread delivering this response.
 */
package com.valmeto.mike.micourse.print.pay;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class AlipayOrderListener implements Response.Listener<JSONObject> {
    private PayManager manager;

    AlipayOrderListener(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResponse(JSONObject response) {
        Log.d("AlipayService", "onResponse " + response.toString());
        try {
            // A missing "parameter" key throws JSONException, which is reported as a ParseError
            // through onPayNetworkError.
            final String orderInfo = response.getString("parameter");
            if (orderInfo != null) {
                new Thread(new AlipayPayRunnable(manager, orderInfo)).start();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            manager.callback.onPayNetworkError(new ParseError(e));
        }
    }
}
