/*
 * Turns the Alipay result posted by AlipayPayRunnable into a callback, run on the handler's
 * thread.
 */
package com.valmeto.mike.micourse.print.pay;

import android.os.Handler;
import android.os.Message;

final class PayResultHandler extends Handler {
    private PayManager manager;

    PayResultHandler(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // PayResult is built from the raw result string; only its status decides the
                // outcome here.
                PayResult payResult = new PayResult((String) msg.obj);

                new StringBuilder("payResult: status:").append(payResult.getStatus()).append(" resultInfo:").append(payResult.getResultInfo());
                String resultStatus = payResult.getStatus();
                // Calling equals on the literal means a null status falls through to onPayFailed,
                // as does any status other than "9000" or "8000".
                if ("9000".equals(resultStatus)) {
                    // 成功
                    manager.callback.onPaySuccess();
                } else if ("8000".equals(resultStatus)) {
                    // 正在处理中，不能判断支付成功或失败
                    manager.callback.onPayPending();
                } else {
                    //失败
                    manager.callback.onPayFailed();
                }
                break;

            default:
                // Messages with any other what value are ignored.
                break;
        }
        super.handleMessage(msg);
    }
}
