/*
 * Runs the Alipay payment on a worker thread and posts the raw result string to the manager's
 * handler.
 */
package com.valmeto.mike.micourse.print.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

final class AlipayPayRunnable implements Runnable {
    private PayManager manager;
    private String payString;

    AlipayPayRunnable(PayManager manager, String payString) {
        this.manager = manager;
        this.payString = payString;
    }

    @Override
    public final void run() {
        //构造PayTask对象
        PayTask alipay = new PayTask(manager.activity);
        //调用支付接口
        String result = alipay.pay(payString, true);

        Message msg = new Message();
        // 1 is the only what value PayResultHandler acts on; the handler receives the result on
        // its own thread.
        msg.what = 1;
        msg.obj = result;
        manager.resultHandler.sendMessage(msg);
    }
}
