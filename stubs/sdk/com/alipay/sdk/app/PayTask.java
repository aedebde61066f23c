// Stand-in for the Alipay payment SDK (billing). pay answers in Alipay's result form
// "resultStatus={...};memo={...};result={...}". It answers unpaid (status 6001, the user left the
// payment) unless a test's own call to setAnswer says otherwise; no money moves, no network.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile String answerStatus;
    private static volatile String answerMemo;
    private static volatile String answerResult;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sets the answer every later pay gives (e.g. "9000" paid, "8000" pending, "4000" failed);
     * a null status goes back to unpaid.
     */
    public static void setAnswer(String resultStatus, String memo, String result) {
        answerStatus = resultStatus;
        answerMemo = memo;
        answerResult = result;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        String status = answerStatus;
        if (status == null) {
            return "resultStatus={6001};memo={操作已经取消。};result={}";
        }
        String memo = answerMemo == null ? "" : answerMemo;
        String result = answerResult == null ? "" : answerResult;
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getVersion() {
        return "0";
    }
}
