/*
 * Describes one coupon, either a fixed amount off or a rate discount, and can be passed between
 * Android components as a Parcelable. calculateDiscount turns an order amount into the amount
 * taken off, and getDiscountText formats the rate for display.
 */
package com.valmeto.mike.micourse.print.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DecimalFormat;

/**
 * 优惠券
 */
public class Coupon implements Parcelable {

    // 优惠券ID
    public long id;

    // 最低金额
    public int minAmount;

    // 优惠券类型 | 0：抵用券 1：折扣券
    public int ruleType;

    // 优惠额度 | ruleType == 0 时有效
    public int discountAmount;

    // 优惠额度 | ruleType == 1 时有效
    public double discountRate;

    // 开始时间
    public long startTime;

    // 领取日期（兑换日期）
    public String redeemDate;

    // 结束时间
    public long endTime;

    // 失效日期
    public String expireDate;

    // 状态 | 0：未使用 1：已失效 2：已使用 -1：未知
    public int state;

    public Coupon() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in one
     * method but not the other shifts every later value.
     */
    protected Coupon(Parcel in) {
        this.id = in.readLong();
        this.minAmount = in.readInt();
        this.ruleType = in.readInt();
        this.discountAmount = in.readInt();
        this.discountRate = in.readDouble();
        this.startTime = in.readLong();
        this.redeemDate = in.readString();
        this.endTime = in.readLong();
        this.expireDate = in.readString();
        this.state = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.minAmount);
        dest.writeInt(this.ruleType);
        dest.writeInt(this.discountAmount);
        dest.writeDouble(this.discountRate);
        dest.writeLong(this.startTime);
        dest.writeString(this.redeemDate);
        dest.writeLong(this.endTime);
        dest.writeString(this.expireDate);
        dest.writeInt(this.state);
    }

    /**
     * 计算优惠额度
     * @param amount 订单金额
     * @return 优惠金额
     */
    public final int calculateDiscount(int amount) {
        int discount = 0;
        // For a rate coupon the discount is the share not paid: discountRate 0.5 on amount 1000
        // gives rate 0.5 and 500 off, with the cast dropping any fraction. A fixed coupon returns
        // discountAmount whatever the amount; any other ruleType returns 0.
        if (this.ruleType == 1) {
            double rate = 1.0 - this.discountRate;
            discount = (int) (amount * rate);
        } else if (this.ruleType == 0) {
            discount = this.discountAmount;
        }
        return discount;
    }

    /**
     * 获取折扣文本
     */
    public final String getDiscountText() {
        DecimalFormat df = new DecimalFormat("0.#");
        // Scales the rate by ten and keeps at most one decimal, so 0.75 is shown as "7.5" and 0.5
        // as "5".
        double discount = this.discountRate * 10;
        return df.format(discount);
    }

    public static final Parcelable.Creator<Coupon> CREATOR = new CouponCreator();
}
