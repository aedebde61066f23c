/*
 * Recharge entry screen that shows the number returned by UserApi.fetchUnreadCount and offers an
 * Alipay button. onCreate binds the views and listeners and then issues the request;
 * BalanceLoadListener or BalanceErrorListener reveals the content or the retry button. It starts
 * AlipayRechargeActivity for a result, and when that returns 2 it passes 2 to its own caller and
 * closes.
 */
package com.valmeto.mike.micourse.recharge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.user.api.UserApi;
import com.valmeto.mike.micourse.user.api.UserApiImpl;
import com.valmeto.mike.micourse.widget.CommonUtils;

public class RechargeActivity extends AppCompatActivity {

    TextView retryButton;
    ProgressBar loadingBar;
    View contentView;

    TextView balanceText;
    private UserApi userAccount;
    private Response.Listener<Integer> balanceSuccessListener;
    private Response.ErrorListener balanceErrorListener;
    private ImageView alipayButton;
    /**
     * 启动用户充值 Activity
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RechargeActivity.class);
        // Started for a result with request code 1; callers can check for result 2 after a
        // successful Alipay recharge.
        activity.startActivityForResult(intent, 1);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        CommonUtils.setTransparentStatusBarWithResColor(this);

        // 支付宝支付
        alipayButton = (ImageView) findViewById(R.id.alipay_button);
        alipayButton.setOnClickListener(new AlipayButtonClickListener(this));

        // 我的米粒数
        balanceText = (TextView) findViewById(R.id.balance_text);
        contentView = findViewById(R.id.content_layout);

        retryButton = (TextView) findViewById(R.id.retry);
        retryButton.setOnClickListener(new RetryButtonClickListener(this));
        loadingBar = (ProgressBar) findViewById(R.id.loading);

        userAccount = UserApiImpl.create(this);

        // Stored as fields, but RetryButtonClickListener builds fresh listeners instead of reusing
        // these.
        balanceSuccessListener = new BalanceLoadListener(this);
        balanceErrorListener = new BalanceErrorListener(this);

        userAccount.fetchUnreadCount(balanceSuccessListener, balanceErrorListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1 with result 2 is acted on; any other combination leaves this screen open.
        switch (requestCode) {
            // 1：支付宝充值，结果 2 表示充值成功
            case 1:
                if (resultCode == 2) {
                    setResult(2);
                    finish();
                }
        }
    }


}
