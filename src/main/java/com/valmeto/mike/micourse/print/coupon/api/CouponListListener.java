/*
 * Converts the JSON array from a coupon list request into Coupon objects and hands the list to the
 * caller's listener. Each element fills id, redeem date, start and end times, a padded expiry date
 * string, a state code and the rule fields; elements that are not objects or lack a rule with a
 * strategy are dropped, so the callback can receive an empty list.
 */
package com.valmeto.mike.micourse.print.coupon.api;

import android.util.Log;

import com.android.volley.Response;
import com.valmeto.mike.micourse.print.coupon.Coupon;
import com.valmeto.mike.micourse.network.DateUtils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CouponListListener implements Response.Listener {
    private Response.Listener<ArrayList<Coupon>> callback;

    public CouponListListener(Response.Listener<ArrayList<Coupon>> callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONArray couponsData = (JSONArray) response;

        Response.Listener<ArrayList<Coupon>> callback = this.callback;

        ArrayList<Coupon> coupons = new ArrayList<>();

        // 创建优惠券对象
        for (int i = 0; i < couponsData.length(); i ++) {
            JSONObject couponData = couponsData.optJSONObject(i);
            Coupon c = null;
            if (couponData == null) {
                c = null;
            } else {

                c = new Coupon();
                c.id = couponData.optInt("id");
                // Keeps the text before the first space as the redeem date; a value with no space
                // leaves redeemDate null.
                String[] tmp = couponData.optString("redeemTime").split(" ");
                c.redeemDate = tmp.length > 1 ? tmp[0] : null;

                Date redeemTime = DateUtils.parse(couponData.optString("redeemTime"));
                // expireTime is added to the redeem timestamp as a millisecond span to give the
                // end time, while startTime is the redeem moment itself.
                long expireTime = redeemTime.getTime() + couponData.optLong("expireTime");
                c.startTime = redeemTime.getTime();
                c.endTime = expireTime;
                Date expireDate = new Date(expireTime);
                StringBuilder ymdBuilder = new StringBuilder();

                // The Date getters work in the device's default time zone; the month is
                // zero-based, so index 2 becomes 3 and is padded to "03", and day 7 is written
                // "07".
                ymdBuilder.append(expireDate.getYear() + 1900);
                ymdBuilder.append("-");

                int month = expireDate.getMonth() + 1;
                if (month >= 10) {
                    ymdBuilder.append(month);
                } else {
                    ymdBuilder.append("0" + month);
                }
                ymdBuilder.append("-");

                int day = expireDate.getDate();
                if (day >= 10) {
                    ymdBuilder.append(day);
                } else {
                    ymdBuilder.append("0" + day);
                }


                String toYMD = ymdBuilder.toString();
                Log.i("DateUtility", "toYMD:" + toYMD);
                c.expireDate = toYMD;

                String state = couponData.optString("state");
                // Server state strings map onto Coupon's codes: USED 2, INVALID 1, NOT_USED 0, and
                // anything else, a missing key included, -1.
                if (state.equals("USED")) {
                    c.state = 2;
                } else if (state.equals("INVALID")) {
                    c.state = 1;
                } else if (state.equals("NOT_USED")) {
                    c.state = 0;
                } else {
                    c.state = -1;
                }

                JSONObject rule = couponData.optJSONObject("rule");
                JSONObject strategy = rule == null ? null : rule.optJSONObject("strategy");
                if (rule == null || strategy == null) {
                    c = null;
                } else {
                    c.minAmount = strategy.optInt("condition");

                    String ruleType = rule.optString("type");
                    JSONObject ruleStrategy = rule.optJSONObject("strategy");
                    // A type other than REBATE or DISCOUNT keeps the default ruleType 0 and
                    // discountAmount 0, so calculateDiscount takes nothing off for it.
                    if (ruleType.equals("REBATE")) {
                        c.ruleType = 0;
                        c.discountAmount = ruleStrategy.optInt("discount");
                    } else if (ruleType.equals("DISCOUNT")) {
                        c.ruleType = 1;
                        c.discountRate = ruleStrategy.optDouble("discount");
                    }
                }
            }
            if (c != null) {
                coupons.add(c);
            }
        }

        callback.onResponse(coupons);
    }
}
