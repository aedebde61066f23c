/*
 * Runs the payment flows and reports each outcome through one PayErrorCallback. payBill posts the
 * bill to BILL_PAY_URL. PayQueryListener then either reports a check-only result or requests
 * Alipay parameters; AlipayOrderListener starts AlipayPayRunnable, and PayResultHandler turns the
 * Alipay status into a callback. payMiliRefill posts a refill and, through PipePayListener, joins
 * the same bill path with the returned pipeNo stored as payNo. callback, isBillPay, checkOnly,
 * payNo and refillId are shared with the listeners and overwritten by each new call, so a second
 * flow started early changes what the first flow's listeners read.
 */
package com.valmeto.mike.micourse.print.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;

import com.android.volley.Response;
import com.valmeto.mike.micourse.api.ApiUrls2;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.network.request.JsonResultArrayRequest;
import com.valmeto.mike.micourse.network.request.PlainStringRequest;
import com.valmeto.mike.micourse.recharge.plan.RechargePlan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 扣费服务类
 * <p/>
 * 处理自助打印订单的扣费和米粒维护
 */
public final class PayManager implements PayService {
    /**
     * 支付操作Handler
     */
    @SuppressLint("HandlerLeak")
    Handler resultHandler;
    /**
     * Passed to PayTask for the Alipay payment.
     */
    Activity activity;
    PayErrorCallback callback;
    /**
     * Pipe number from a successful refill; PayQueryListener uses it instead of a response value
     * when isBillPay is false or checkOnly is true.
     */
    String payNo;
    RequestManager requestManager;

    /**
     * Kept so RefillCheckListener can send the same refill again.
     */
    int refillId;

    //账单支付时为true，购买米粒时为false
    boolean isBillPay;
    boolean checkOnly;

    private Response.Listener<String> refillListener;
    private Response.ErrorListener refillErrorListener;
    private Response.Listener<String> payQueryListener;
    private Response.ErrorListener payQueryErrorListener;

    public PayManager(Activity activity) {
        // A Handler built with no Looper binds to the constructing thread's looper, so building
        // the manager on the main thread delivers Alipay results there.
        resultHandler = new PayResultHandler(this);
        payQueryListener = new PayQueryListener(this);
        payQueryErrorListener = new PayQueryErrorListener(this);
        alipayOrderListener = new AlipayOrderListener(this);
        alipayOrderErrorListener = new AlipayOrderErrorListener(this);

        requestManager = RequestManager.getInstance(activity);
        this.activity = activity;
    }

    @Override
    public final void payBill(long billId, boolean useMili, boolean checkOnly, Long couponId, PayErrorCallback callback) {
        // payBill rejects a null callback; payMiliRefill stores whatever callback it is given.
        if (callback == null) {
            throw new IllegalArgumentException("obj should not be null");
        }
        this.callback = callback;
        isBillPay = true;
        this.checkOnly = checkOnly;
        requestBillPay(billId, useMili, couponId);
    }

    final void requestBillPay(long billId, boolean useMili, Long couponId) {
        Map<String, String> params = new HashMap<>();
        params.put("billId", Long.toString(billId));
        // For example, useMili true with couponId null sends useMili "1" and couponId "-1".
        params.put("useMili", useMili ? "1" : "0");
        params.put("couponId", couponId == null ? "-1" : Long.toString(couponId));

        // The shared query listeners handle both a direct bill pay and the second stage of a
        // refill, told apart by isBillPay and checkOnly.
        PlainStringRequest request = new PlainStringRequest(ApiUrls2.BILL_PAY_URL, params, payQueryListener, payQueryErrorListener);
        requestManager.addRequestWithCookie(request);
    }

    @Override
    public final void payMiliRefill(int refillId, final PayErrorCallback callback) {
        Map<String, String> params = new HashMap<>();
        this.refillId = refillId;
        params.put("miliRefillId", Integer.toString(refillId));
        this.callback = callback;
        isBillPay = false;
        // A refill never runs check-only, so PayQueryListener always goes on to Alipay for it.
        checkOnly = false;

        // New listeners are built on each call and hold the callback passed here.
        refillListener = new PipePayListener(this, callback);
        refillErrorListener = new PipePayErrorListener(callback);

        PlainStringRequest request = new PlainStringRequest(ApiUrls2.MILI_REFILL_URL, params, refillListener, refillErrorListener);
        requestManager.addRequestWithCookie(request);
    }

    @Override
    public final void fetchRechargeRecords(Response.Listener<List<RechargePlan>> successListener, Response.ErrorListener errorListener) {
        JsonResultArrayRequest request = new JsonResultArrayRequest(ApiUrls2.RECHARGE_PLAN_LIST_URL, null,
                new RechargeRecordListener(successListener),
                errorListener);
        // Unlike the payment requests, this one is sent without the cookie. RechargeRecordListener
        // turns the JSON array into RechargePlan objects before calling successListener.
        requestManager.addRequest(request);
    }

    /**
     * Set in the constructor and reused by PayQueryListener for every Alipay-parameter request.
     */
    Response.Listener<JSONObject> alipayOrderListener;
    Response.ErrorListener alipayOrderErrorListener;
}
