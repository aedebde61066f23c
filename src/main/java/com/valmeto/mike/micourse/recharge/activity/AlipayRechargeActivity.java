/*
 * Screen that lists recharge plans in a grid and starts payment for the plan tapped. onCreate
 * binds the views, builds the adapter over the products list and asks PayManager for the plans.
 * ProductsLoadListener or ProductsErrorListener then replaces the loading bar with the content or
 * with the retry view. Other classes in the package read this activity's package-visible fields
 * directly, so those fields are all assigned in onCreate before the fetch is issued.
 */
package com.valmeto.mike.micourse.recharge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.pay.PayManager;
import com.valmeto.mike.micourse.print.pay.PayService;
import com.valmeto.mike.micourse.recharge.adapter.RechargeAdapter;
import com.valmeto.mike.micourse.recharge.plan.RechargePlan;
import com.valmeto.mike.micourse.widget.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class AlipayRechargeActivity extends AppCompatActivity {
    TextView retryView;
    ProgressBar loadingBar;
    View contentView;

    PayService payProcessor;
    /**
     * This same list backs the adapter, so listeners change it in place and call
     * notifyDataSetChanged rather than replacing it.
     */
    ArrayList<RechargePlan> products;
    RechargeAdapter adapter;
    /**
     * Kept as fields so AlipayRetryClickListener can reuse them for a new fetch.
     */
    Response.Listener<List<RechargePlan>> productsSuccessListener;
    Response.ErrorListener productsErrorListener;
    private GridView gridView;
    /**
     启动支付宝用户充值 Activity
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AlipayRechargeActivity.class);

        // Request code 1 is the code that RechargeActivity.onActivityResult matches.
        activity.startActivityForResult(intent, 1);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_recharge);
        CommonUtils.setTransparentStatusBarWithResColor(this);

        retryView = (TextView) findViewById(R.id.retry);
        retryView.setOnClickListener(new AlipayRetryClickListener(this));

        loadingBar = (ProgressBar) findViewById(R.id.loading);
        gridView = (GridView) findViewById(R.id.product_grid_view);
        gridView.setOnItemClickListener(new ProductItemClickListener(this));

        contentView = findViewById(R.id.content_layout);

        // 购买网格视图
        products = new ArrayList<>();
        adapter = new RechargeAdapter(this, products);

        gridView.setAdapter(adapter);

        // 购买管理者
        payProcessor = new PayManager(this);

        productsSuccessListener = new ProductsLoadListener( this);
        productsErrorListener = new ProductsErrorListener( this);

        // The plans arrive in ProductsLoadListener; a failure goes to ProductsErrorListener.
        payProcessor.fetchRechargeRecords(productsSuccessListener, productsErrorListener);
    }

}
