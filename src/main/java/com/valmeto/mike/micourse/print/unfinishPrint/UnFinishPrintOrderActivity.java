/*
 * Screen for the user's waiting print order. onCreate requests the waiting orders. For an order
 * not yet started or paid, onResponse fills the file list and summary, fetches coupons, wires the
 * pay and cancel buttons and starts an expiry countdown. The package's listener classes use its
 * package-private fields directly. PrintPayActivity and the coupon picker report back through
 * onActivityResult, and onDestroy stops the timer, cancels queued requests and unregisters both
 * broadcast receivers.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.PrintOrderItem;
import com.valmeto.mike.micourse.print.PrintSummary;
import com.valmeto.mike.micourse.print.adapter.PrintJobAdapter;
import com.valmeto.mike.micourse.print.coupon.Coupon;
import com.valmeto.mike.micourse.print.coupon.api.CouponApi;
import com.valmeto.mike.micourse.print.network.PrintRequests;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.widget.CommonUtils;

import java.util.ArrayList;

public class UnFinishPrintOrderActivity extends FragmentActivity implements Response.ErrorListener, Response.Listener {

    private View contentView;

    /**
     * Set from each order response. requestCoupons and the pay and cancel listeners read it, so
     * they must run after the first response.
     */
    PrintSummary summary;

    ProgressBar loadingBar;
    private PrintJobAdapter orderAdapter;
    private ArrayList<PrintOrderItem> orders;

    private PrintSumaryFragment summaryFragment;

    private ViewGroup rootLayout;
    private ViewGroup couponLayout;

    /**
     * cancelButton and payButton are looked up only in onResponse for an unstarted, unpaid order,
     * so both are null before that.
     */
    TextView cancelButton;

    /**
     * Time from order start to expiry; added to startTime, it gives the countdown's end.
     */
    private long durationMs;

    private long startTime;

    TextView payButton;

    private CountDownTimer countDown;
    TextView countdownText;

    TextView couponText;

    private Response.Listener<ArrayList<Coupon>> couponsListener = new CouponListListener(this);
    private Response.ErrorListener couponsErrorListener = new CouponLoadErrorListener(this);

    /**
     * Coupon applied when paying, where null means none. CouponListListener sets it, and so does
     * the picker result.
     */
    Coupon selectedCoupon;

    Response.Listener<Response2> cancelListener = new CancelOrderResponseListener(this);
    Response.ErrorListener cancelErrorListener = new CancelOrderErrorListener(this);

    ArrayList<Request> pendingRequests = new ArrayList<>();

    /**
     * Set when the pay screen returns result 3, so the reload shows a waiting state instead of the
     * pay controls.
     */
    private boolean paid;

    private BroadcastReceiver finishReceiver;
    private BroadcastReceiver cancelReceiver;

    public UnFinishPrintOrderActivity() {
        new CancelOrderSuccessListener(this);
        new CancelOrderFailureListener(this);
        finishReceiver = new PrintSuccessReceiver(this);
        cancelReceiver = new PrintCancelReceiver2(this);
    }

    /**
     * payButton and cancelButton must already be set when this runs.
     */
    final void showExitButton() {
        payButton.setText("退出");
        payButton.setBackgroundResource(R.drawable.btn_exit);
        payButton.setOnClickListener(new FinishClickListener(this));
        cancelButton.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_order_not_finished);
        CommonUtils.setTransparentStatusBarWithResColor(this);
        orders = new ArrayList<>();
        orderAdapter = new PrintJobAdapter(this, orders);
        ListView listView = (ListView) findViewById(R.id.print_list);
        listView.setAdapter(orderAdapter);

        listView.setOnItemClickListener(new PrintItemClickListener(this));

        summaryFragment = (PrintSumaryFragment)
                getSupportFragmentManager().findFragmentById(R.id.summary_fragment);

        contentView = findViewById(R.id.pipe_order_detail_layout);
        rootLayout = (ViewGroup) findViewById(R.id.root_layout);
        countdownText = (TextView) contentView.findViewById(R.id.countdown);

        // Responses are delivered after onCreate returns, so the coupon views found below are
        // ready when onResponse and its listeners use them.
        loadPrintOrder();

        couponLayout = (ViewGroup) findViewById(R.id.coupon_line);
        loadingBar = (ProgressBar) findViewById(R.id.coupon_loading_bar);
        couponText = (TextView) findViewById(R.id.coupon_text);

        registerReceiver(finishReceiver, new IntentFilter("com.valmeto.mike.micourseprintFinish"));
        registerReceiver(cancelReceiver, new IntentFilter("com.valmeto.mike.micourseprintCancel"));
    }

    /**
     * ruleType 0 shows a threshold with a fixed rice discount, and ruleType 1 shows a threshold
     * with the rate from getDiscountText. A null coupon shows the no-coupon text.
     */
    final void showCoupon(Coupon coupon) {
        if (coupon != null) {
            String couponStr = null;
            switch (coupon.ruleType) {
                case 0:
                    couponStr = "满" + coupon.minAmount + "米粒减" + coupon.discountAmount + "米粒";
                    break;
                case 1:
                    couponStr = "满" + coupon.minAmount + "米粒打" + coupon.getDiscountText() + "折";
                    break;
            }
            couponText.setText(couponStr);
            couponText.setVisibility(View.VISIBLE);
        } else {
            couponText.setText("不使用优惠券");
            couponText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDown != null) {
            countDown.cancel();
        }
        for (int i = 0; i < pendingRequests.size(); i++) {
            pendingRequests.get(i).cancel();
        }
        unregisterReceiver(finishReceiver);
        unregisterReceiver(cancelReceiver);
    }

    /**
     * Also reloads the order after the pay screen reports a pending payment.
     */
    private void loadPrintOrder() {
        PrintRequests api = PrintRequests.create(this);
        pendingRequests.add(api.getWaitingOrders(this, this));
    }

    /**
     * Needs summary to be set, so only onResponse calls it.
     */
    final void requestCoupons() {
        CouponApi api = new CouponApi(this);
        pendingRequests.add(api.fetchCouponsForAmount(summary.cost, couponsListener, couponsErrorListener));
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(final Object result) {

        final UnFinishPrintOrder order = (UnFinishPrintOrder) result;

        // A null result means there is no waiting order, so the list is hidden and a prompt is
        // shown.
        if (order != null) {
            orders.clear();
            orders.addAll(order.printFiles);
            orderAdapter.notifyDataSetChanged();

            summary = order.summary;
            summaryFragment.bindSummary(order.summary);

            // Not started and unpaid gets the full payment controls. Paid but not started locks
            // the pay button while the result is confirmed. Started collapses the payment area
            // through showCancelledState.
            if (!order.started) {
                if (!paid) {
                    requestCoupons();
                    payButton = (TextView) contentView.findViewById(R.id.pay_now_button);
                    payButton.setOnClickListener(new PayNowClickListener(this));
                    cancelButton = (TextView) contentView.findViewById(R.id.cancel_button);
                    cancelButton.setOnClickListener(new CancelOrderClickListener(this));
                    // startCountdown combines these with System.currentTimeMillis, so they must be
                    // in milliseconds.
                    startTime = order.time;
                    durationMs = order.expireTime;
                    startCountdown();
                    contentView.findViewById(R.id.cancel_order_linear).setVisibility(View.VISIBLE);
                    contentView.findViewById(R.id.countdown_layout).setVisibility(View.VISIBLE);
                } else {
                    payButton.setEnabled(false);
                    payButton.setText("支付结果确认中");
                    cancelButton.setVisibility(View.GONE);
                }
            } else {
                showCancelledState();
            }

            contentView.setVisibility(View.VISIBLE);

            Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.appear_by_fadein);
            contentView.startAnimation(fadeInAnim);
        } else {
            findViewById(R.id.print_list).setVisibility(View.GONE);
            findViewById(R.id.no_order_prompt).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 comes from PrintPayActivity.start, and code 2 from the coupon picker. For code 2,
        // any result other than RESULT_OK, such as backing out, clears the coupon.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                showCancelledState();
            } else if (resultCode == 3) {
                paid = true;
                loadPrintOrder();
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                selectedCoupon = data.getParcelableExtra("coupon");
            } else {
                selectedCoupon = null;
            }
            showCoupon(selectedCoupon);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Used when the order has started and after a successful payment. Nulling the timer stops
     * onResume from restarting it.
     */
    final void showCancelledState() {
        contentView.findViewById(R.id.cancel_order_linear).setVisibility(View.GONE);
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
        contentView.findViewById(R.id.countdown_layout).setVisibility(View.GONE);
        couponText.setEnabled(false);
        couponLayout.setVisibility(View.GONE);
        contentView.findViewById(R.id.information_to_user_linear).setVisibility(View.VISIBLE);
        int newPadding = getResources().getDimensionPixelOffset(R.dimen.padding_normal);
        rootLayout.setPadding(newPadding, newPadding, newPadding, newPadding);
    }

    /**
     * The remaining time is taken from the wall clock on each call, so a restart after a pause
     * resumes at the true time left. Example: start 1,000,000, duration 600,000 and now 1,300,000
     * gives 300,000 ms.
     */
    private void startCountdown() {
        long now = System.currentTimeMillis();
        long finish = startTime + durationMs;
        long remain = finish - now;
        countDown = new PrintCountdownTimer(this, remain);
        countDown.start();
    }

    /**
     * onPause cancels the timer, so it is rebuilt here, but only if one was started and the order
     * is still open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (countDown != null) {
            startCountdown();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The field stays set, which is what onResume checks.
        if(countDown != null) {
            countDown.cancel();
        }
    }
}
