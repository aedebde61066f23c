/*
 * Builds the coupon requests for printing and queues them on the RequestManager from getInstance,
 * always through addRequestWithCookie. List requests use JsonResultArrayRequest with a
 * CouponListListener, which turns the JSON array into Coupon objects before the caller's listener
 * sees them; redeeming uses ApiRequest and hands back a Response2.
 */
package com.valmeto.mike.micourse.print.coupon.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.valmeto.mike.micourse.api.ApiUrls2;
import com.valmeto.mike.micourse.print.coupon.Coupon;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.network.ApiRequest;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.network.request.JsonResultArrayRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 优惠券 API
 */
public final class CouponApi {

    private RequestManager requestQueue;

    public CouponApi(Context context) {
        requestQueue = RequestManager.getInstance(context);
    }

    /**
     * 获取有效优惠券列表
     *
     * @param listener 成功返回函数
     * @param errorListener 失败返回函数
     */
    public final void fetchValidCoupons(Response.Listener<ArrayList<Coupon>> listener, Response.ErrorListener errorListener) {
        // VALID and HISTORY are the two category values sent; both calls share fetchCoupons and
        // differ only in this string.
        this.fetchCoupons("VALID", listener, errorListener);
    }

    /**
     * 获取历史优惠券列表
     *
     * @param listener 成功返回函数
     * @param errorListener 失败返回函数
     */
    public final void fetchHistoryCoupons(Response.Listener<ArrayList<Coupon>> listener, Response.ErrorListener errorListener) {
        this.fetchCoupons("HISTORY", listener, errorListener);
    }

    /**
     * 获取优惠券列表
     *
     * @param category 优惠券分类
     * @param listener 成功返回函数
     * @param errorListener 失败返回函数
     */
    private void fetchCoupons(String category, Response.Listener<ArrayList<Coupon>> listener, Response.ErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("category", category);
        params.put("type", "PRINT");
        JsonResultArrayRequest request = new JsonResultArrayRequest(ApiUrls2.couponListUrl, params, new CouponListListener(listener), errorListener);
        this.requestQueue.addRequestWithCookie(request);
    }

    /**
     * 获取订单中可用的优惠券
     *
     * @param amount 订单总金额
     * @param listener 成功返回函数
     * @param errorListener 失败返回函数
     */
    public final Request fetchCouponsForAmount(int amount, Response.Listener<ArrayList<Coupon>> listener, Response.ErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        // The amount goes out as a decimal string under totalMili, so 1500 is sent as "1500"; no
        // unit conversion happens here.
        params.put("totalMili", Integer.toString(amount));
        params.put("type", "PRINT");
        JsonResultArrayRequest request = new JsonResultArrayRequest(ApiUrls2.couponAmountUrl, params, new CouponListListener(listener), errorListener);
        this.requestQueue.addRequestWithCookie(request);

        // The queued request is returned so the caller keeps a handle on it, for instance to
        // cancel it with Volley's Request.cancel when the result is no longer wanted.
        return request;
    }

    /**
     * 兑换优惠券
     */
    public final void redeemCoupon(String code, Response.Listener<Response2> listener, Response.ErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        // Unlike the list calls, the caller's listener goes straight to ApiRequest with no
        // conversion step.
        ApiRequest request = new ApiRequest(ApiUrls2.couponRedeemUrl, params, listener, errorListener);
        this.requestQueue.addRequestWithCookie(request);
    }
}
