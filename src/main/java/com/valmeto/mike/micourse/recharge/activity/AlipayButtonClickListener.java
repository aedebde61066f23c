/*
 * Click handler for the Alipay button on RechargeActivity; it opens AlipayRechargeActivity for a
 * result.
 */
package com.valmeto.mike.micourse.recharge.activity;

import android.view.View;

/**
 *支付宝按钮点击监听
 */
final class AlipayButtonClickListener implements View.OnClickListener {
    private RechargeActivity activity;

    AlipayButtonClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlipayRechargeActivity.start(activity);
    }

}
