package com.valmeto.mike.micourse.print.pay;

import com.android.volley.Response;
import com.valmeto.mike.micourse.recharge.plan.RechargePlan;

import java.util.List;

/**
 * 扣费服务接口
 */
public interface PayService {
    /**
     * 扣除自助打印费用
     *
     * @param billId    打印记录id
     * @param useMili   是否使用米粒，true使用，false不使用
     * @param checkOnly 是否仅查询，true仅查询，false使用支付宝支付
     * @param couponId  使用的优惠券id，null时不使用优惠券
     * @param callback  回调接口
     */
    void payBill(long billId, boolean useMili, boolean checkOnly, Long couponId, PayErrorCallback callback);

    /**
     * 购买米粒
     *
     * @param refillId 米粒套餐id
     * @param callback 回调接口
     */
    void payMiliRefill(int refillId, PayErrorCallback callback);

    /**
     * 获取米粒充值套餐列表
     *
     * @param successListener 网络连接成功回调
     * @param errorListener   网络连接失败回调
     */
    void fetchRechargeRecords(Response.Listener<List<RechargePlan>> successListener, Response.ErrorListener errorListener);
}
