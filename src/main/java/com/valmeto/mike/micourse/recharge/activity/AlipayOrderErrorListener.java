/*
 * Error callback for the follow-up request made in AlipayPayCallback.onPaySuccess. It shows the
 * recharge_success_balance_failure toast, using the activity it reaches through the callback's
 * item listener.
 */
package com.valmeto.mike.micourse.recharge.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;

final class AlipayOrderErrorListener implements Response.ErrorListener {
    private AlipayPayCallback callback;

    AlipayOrderErrorListener(AlipayPayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(callback.itemListener.activity, R.string.recharge_success_balance_failure, Toast.LENGTH_SHORT).show();
    }
}
