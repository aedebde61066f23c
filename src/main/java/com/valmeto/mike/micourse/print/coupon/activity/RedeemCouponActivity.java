/*
 * Lets the user type a coupon code and redeem it. onCreate builds the view, the CouponApi and both
 * response listeners once; RedeemClickListener reads codeInput, couponApi and those listeners from
 * the package-private fields on every press, and results surface as toasts from
 * RedeemResponseListener or RedeemErrorListener.
 */
package com.valmeto.mike.micourse.print.coupon.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.coupon.api.CouponApi;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.widget.CommonUtils;

/**
 * 兑换优惠券
 */
public class RedeemCouponActivity extends FragmentActivity {

    private View redeemButton;

    /**
     * 兑换码输入框
     */
    EditText codeInput;

    /**
     * 优惠券 API
     */
    CouponApi couponApi;

    /**
     * 兑换成功监听器
     */
    Response.Listener<Response2> redeemListener;

    /**
     * 兑换失败监听器
     */
    Response.ErrorListener redeemErrorListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_redeem_coupon);
        CommonUtils.setTransparentStatusBarWithResColor(this);

        // 设置兑换按钮
        this.redeemButton = this.findViewById(R.id.verify);
        this.redeemButton.setOnClickListener(new RedeemClickListener(this));

        // 编辑框
        this.codeInput = (EditText) this.findViewById(R.id.edit_text);
        // The no-argument DigitsKeyListener accepts only the digits 0 to 9, with no sign or
        // decimal point, so codes can be typed only as numbers.
        DigitsKeyListener digitsKeyListener = new DigitsKeyListener();
        this.codeInput.setKeyListener(digitsKeyListener);

        this.couponApi = new CouponApi(this);
        this.redeemListener = new RedeemResponseListener(this);
        this.redeemErrorListener = new RedeemErrorListener(this);
    }
}
