/*
 * Pay screen for a print order that takes payment in rice, cash or both. onCreate reads the
 * summary and optional coupon id, then fetches the rice balance. onResponse stores the balance and
 * calls refreshPayState, which prices any cash amount with the server and sets the pay button's
 * state. Small listener classes in the package write its package-private fields and call
 * refreshPayState or requestBalance. Requests go into one list that onDestroy cancels.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.PrintSummary;
import com.valmeto.mike.micourse.print.pay.PayErrorCallback;
import com.valmeto.mike.micourse.print.pay.PayManager;
import com.valmeto.mike.micourse.print.pay.PayService;
import com.valmeto.mike.micourse.print.network.PrintRequests;
import com.valmeto.mike.micourse.user.api.UserApi;
import com.valmeto.mike.micourse.user.api.UserApiImpl;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.ToastUtil;

import java.util.ArrayList;

public class PrintPayActivity extends FragmentActivity implements Response.ErrorListener, Response.Listener, PayErrorCallback {
    private PrintRequests printApi;
    private UserApi userApi;

    /**
     * Set while the balance request is outstanding and cleared by either response.
     */
    private Request balanceRequest;

    /**
     * Pricing request for the part of the cost the rice balance can't cover.
     */
    private Request riceRequest;

    CompoundButton riceCheck;
    CompoundButton cashCheck;

    /**
     * Order cost in rice, copied from the summary, which already has any coupon discount taken
     * off.
     */
    private int riceCost;
    private int riceBalance;

    private TextView balanceText;
    private TextView payText;

    ProgressBar cashLoadingBar;
    private ProgressBar loadingBar;

    private TextView payButton;

    private Request cashRequest;
    /**
     * Cash price of the rice shortfall; null until RiceCostListener sets it.
     */
    Double riceAmount;
    /**
     * Cash price of the full rice cost; null until CashCostListener sets it.
     */
    Double cashAmount;

    PrintSummary summary;
    Long coupon;

    PayService payer;

    private View.OnClickListener refreshListener = new PrintPayRefreshListener(this);

    private View.OnClickListener payListener = new PayClickListener(this);

    /**
     * Every request started here, so onDestroy can cancel them and no callback reaches a destroyed
     * screen.
     */
    private ArrayList<Request> requests = new ArrayList<>();

    /**
     * UnFinishPrintOrderActivity.onActivityResult checks request code 1 and reacts to RESULT_OK
     * and to result 3, which onPayPending sets.
     */
    public static void start(Activity activity, PrintSummary summary, Long couponId) {
        Intent intent = new Intent(activity, PrintPayActivity.class);
        intent.putExtra("orderData", summary);
        intent.putExtra("coupon", couponId);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pipe);

        CommonUtils.setTransparentStatusBarWithResColor(this);

        payer = new PayManager(this);

        summary = getIntent().getParcelableExtra("orderData");

        // -1 marks that no coupon was passed and is turned into null, which PayClickListener hands
        // on.
        coupon = getIntent().getLongExtra("coupon", -1);
        if (coupon == -1) {
            coupon = null;
        }

        PrintSumaryFragment fragment =
                (PrintSumaryFragment) getSupportFragmentManager().findFragmentById(R.id.summary_fragment);
        fragment.bindSummary(summary);
        riceCost = summary.cost;

        payButton = (TextView) findViewById(R.id.pay_now_button);

        balanceText = (TextView) findViewById(R.id.rice_balance_text);
        riceCheck = (CompoundButton) findViewById(R.id.use_riceCount_check);
        riceCheck.setOnClickListener(refreshListener);

        payText = (TextView) findViewById(R.id.need_to_pay);
        cashCheck = (CompoundButton) findViewById(R.id.use_cash_check);
        cashCheck.setOnClickListener(refreshListener);

        loadingBar = (ProgressBar) findViewById(R.id.loading_bar);
        cashLoadingBar = (ProgressBar) findViewById(R.id.cash_loading_bar);

        userApi = new UserApiImpl(this);
        printApi = new PrintRequests(this);

        // onResponse later makes the checkboxes and pay button visible.
        requestBalance();

        registerReceiver(cancelReceiver, new IntentFilter("com.valmeto.mike.micourseprintCancel"));
    }

    /**
     * RetryBalanceClickListener also calls this after a failure. The result reaches onResponse,
     * which reads it as an Integer balance.
     */
    final void requestBalance() {
        balanceRequest = userApi.fetchUnreadCount(this, this);
        requests.add(balanceRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(riceRequest != null) {
            riceRequest.cancel();
        }

        for (int i = 0; i < requests.size(); i++) {
            requests.get(i).cancel();
        }

        unregisterReceiver(cancelReceiver);
    }

    /**
     * Shared error listener for the balance request and both pricing requests. It clears all three
     * request fields so a later refresh may resend them, and turns the pay button into a retry
     * button that fetches the balance again.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        loadingBar.setVisibility(View.GONE);
        balanceRequest = null;
        riceRequest = null;
        cashRequest = null;
        Toast.makeText(this, "网络错误，请点击重试按钮重新获取米粒余额", Toast.LENGTH_SHORT).show();
        balanceText.setText("???");
        payText.setText("???");
        payButton.setText("重试");
        payButton.setBackgroundResource(R.drawable.btn_disable);
        payButton.setVisibility(View.VISIBLE);
        payButton.setEnabled(true);
        payButton.setOnClickListener(new RetryBalanceClickListener(this));
    }

    @Override
    public void onResponse(Object result) {
        Integer riceCount = (Integer) result;
        loadingBar.setVisibility(View.GONE);

        balanceRequest = null;
        riceBalance = riceCount;
        riceCheck.setVisibility(View.VISIBLE);
        cashCheck.setVisibility(View.VISIBLE);
        payButton.setVisibility(View.VISIBLE);
        refreshPayState();
    }

    /**
     * Recomputes the labels from the two checkboxes and the cached prices, sends a pricing request
     * when a price is missing, and then sets the pay button.
     */
    final void refreshPayState() {

        // With a balance of 30, a cost of 50 and rice ticked, riceLeft is -20, so the balance
        // shows 0 and 20 rice are priced in cash. With a balance of 80, riceLeft is 30 and nothing
        // is owed.
        int riceLeft = riceCheck.isChecked() ? riceBalance - this.riceCost : this.riceCost;
        int riceToUse = riceLeft < 0 ? 0 : riceLeft;

        if (riceCheck.isChecked()) {
            balanceText.setText("米粒余额：" + riceToUse);
            if (riceLeft >= 0) {
                payText.setText("需要支付：0.0元");
            } else {
                if (this.riceAmount != null) {
                    payText.setText("需要支付：" + riceAmount + "元");
                } else {
                    int riceToPay = -riceLeft;
                    // riceRequest stays set once sent, so the shortfall is priced once until a
                    // failure clears it. Later refreshes read riceAmount.
                    if (riceRequest == null) {
                        riceRequest = printApi.getPriceByMili(riceToPay,
                                new RiceCostListener(this), this);
                        requests.add(riceRequest);
                        cashLoadingBar.setVisibility(View.VISIBLE);
                    }
                    payText.setText("需要支付：");
                }
            }
        } else {
            // With rice unticked, the whole cost is priced in cash and the full balance is shown.
            balanceText.setText("米粒余额：" + riceBalance);
            if (this.cashAmount != null) {
                payText.setText("需要支付：" + cashAmount + "元");
            } else {
                if (cashRequest == null) {
                    cashRequest = printApi.getPriceByMili(this.riceCost,
                            new CashCostListener(this), this);
                    requests.add(cashRequest);
                    cashLoadingBar.setVisibility(View.VISIBLE);
                }
                payText.setText("需要支付：");
            }
        }

        // If the balance covers the cost, ticking rice is enough; otherwise cash must be ticked
        // with its price known. If it doesn't cover the cost, cash must be ticked and the matching
        // price must have arrived: the shortfall price with rice, the full price without.
        if (riceBalance - this.riceCost >= 0) {
            if (riceCheck.isChecked()) {
                enablePayButton();
            } else {
                if (cashCheck.isChecked() && cashAmount != null) {
                    enablePayButton();
                } else {
                    disablePayButton();
                }
            }
        } else {
            if (cashCheck.isChecked()) {
                if (riceCheck.isChecked() && riceAmount != null) {
                    enablePayButton();
                } else {
                    if (!riceCheck.isChecked() && cashAmount != null) {
                        enablePayButton();
                    } else {
                        disablePayButton();
                    }
                }
            } else {
                disablePayButton();
            }
        }
    }

    /**
     * Also reinstalls the pay listener, replacing the retry listener that onErrorResponse set.
     */
    private void enablePayButton() {
        payButton.setText("确认支付");
        payButton.setBackgroundResource(R.drawable.btn_red_corner_red);
        payButton.setEnabled(true);
        payButton.setOnClickListener(payListener);
    }

    private void disablePayButton() {
        payButton.setText("金额不足");
        payButton.setBackgroundResource(R.drawable.btn_disable);
        payButton.setEnabled(false);
    }

    private BroadcastReceiver cancelReceiver = new PrintCancelReceiver(this);

    @Override
    public final void onPaySuccess() {
        // RESULT_OK makes UnFinishPrintOrderActivity call showCancelledState.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public final void onPayPending() {
        // Result 3 makes UnFinishPrintOrderActivity mark the order paid and reload it.
        setResult(3);
        finish();
    }

    @Override
    public final void onPayFailed() {
        payButton.setEnabled(true);
    }

    @Override
    public final void onPayParseError() {
        ToastUtil.show(this, "支付异常：原因：米粒支付失败，支付取消");
        payButton.setEnabled(true);
    }

    @Override
    public final void onPayNetworkError(VolleyError error) {
        ToastUtil.show(this, "支付异常：原因：服务器异常，支付取消，支付的米粒会在订单超时后（几分钟）返还给您");
        // When rice was ticked, the cost is taken off the local balance, floored at 0. The
        // shortfall price and request are cleared so the refresh prices the new shortfall.
        // Example: a balance of 30 and a cost of 50 gives 0, and then 50 rice are priced.
        if (riceCheck.isChecked()) {
            riceBalance -= riceCost;
            riceBalance = riceBalance < 0 ? 0 : riceBalance;
            riceAmount = null;
            riceRequest = null;
            refreshPayState();
        }
        payButton.setEnabled(true);
    }
}
