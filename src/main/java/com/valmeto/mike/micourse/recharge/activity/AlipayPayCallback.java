/*
 * Receives the outcome of a recharge payment started by ProductItemClickListener and updates the
 * Alipay recharge screen. On success it sends a request through UserApiImpl, and that request's
 * response listener shows the success dialog. Success, pending, network error and failure each
 * call clearSelection, which re-enables the plans the click listener disabled.
 */
package com.valmeto.mike.micourse.recharge.activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.pay.PayErrorCallback;
import com.valmeto.mike.micourse.recharge.plan.RechargePlan;
import com.valmeto.mike.micourse.user.api.UserApiImpl;

final class AlipayPayCallback implements PayErrorCallback {
    /**
     * Package-visible so the order listeners can reach the activity as
     * callback.itemListener.activity.
     */
    final ProductItemClickListener itemListener;

    AlipayPayCallback(ProductItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onPaySuccess() {
        Log.d("AlipayRechargeActivity", "onMiliPayError success");
        UserApiImpl.create(itemListener.activity).fetchUnreadCount(
                new AlipayOrderResponseListener(this),
                new AlipayOrderErrorListener(this)
        );

        // Re-enables plan selection; the check mark stays until a dialog button, a failure or a
        // later tap clears it.
        itemListener.activity.adapter.clearSelection();
    }

    @Override
    public void onPayPending() {
        Log.d("AlipayRechargeActivity", "onWaitConfirm ");
        itemListener.activity.adapter.clearSelection();
    }

    @Override
    public void onPayNetworkError(VolleyError volleyError) {
        Log.d("AlipayRechargeActivity", "onGetServerAlipayCodeError " + volleyError.getMessage());
        itemListener.activity.adapter.clearSelection();
    }

    @Override
    public void onPayParseError() {

    }
    @Override
    public void onPayFailed() {
        // Unlike the other outcomes, failure also unchecks every plan and refreshes the grid
        // before the toast.
        for (RechargePlan product: itemListener.activity.products) {
            product.setChecked(false);
        }
        itemListener.activity.adapter.notifyDataSetChanged();

        Toast.makeText(itemListener.activity, R.string.recharge_failed, Toast.LENGTH_SHORT).show();
        itemListener.activity.adapter.clearSelection();
    }
}
