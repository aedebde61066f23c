/*
 * Receives the outcome of a PayManager payment flow.
 */
package com.valmeto.mike.micourse.print.pay;

import com.android.volley.VolleyError;

/**
 * 支付结果回调
 */
public interface PayCallback {
    /**
     * Called when a check-only query returns result 1 or Alipay reports status "9000".
     */
    void onPaySuccess();

    /**
     * 请求出错
     *
     * @param error 错误对象
     */
    void onPayNetworkError(VolleyError error);

    /**
     * 支付宝支付正在处理中，不能判断支付成功或失败
     */
    void onPayPending();

    /**
     * 支付失败时调用
     */
    void onPayFailed();
}
