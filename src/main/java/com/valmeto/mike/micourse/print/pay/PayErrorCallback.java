package com.valmeto.mike.micourse.print.pay;

/**
 * 支付结果回调
 */
public interface PayErrorCallback extends PayCallback {
    /**
     * 账单支付请求出错或返回内容无法解析时调用
     */
    void onPayParseError();
}
