/*
 * Shows the list of completed print orders. onCreate wires the views, an adapter over a shared
 * orders list and the request object, then starts loading. OrderListListener and
 * OrderListErrorListener later switch visibility between the progress, list, empty and retry
 * views. RetryClickListener reuses the stored listeners to ask again, which is why they are kept
 * in fields.
 */
package com.valmeto.mike.micourse.print.completedOrder.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.completedOrder.adapter.CompletedOrderAdapter;
import com.valmeto.mike.micourse.print.completedOrder.model.PrintOrder;
import com.valmeto.mike.micourse.print.network.PrintRequests;
import com.valmeto.mike.micourse.widget.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CompletedOrderActivity extends FragmentActivity {

    ListView listView;
    CompletedOrderAdapter adapter;
    ProgressBar progressBar;
    TextView retryText;
    TextView emptyText;
    /**
     * Owned by this activity and shared with the adapter; listeners fill it in place, so the
     * adapter sees new rows after notifyDataSetChanged.
     */
    List<PrintOrder> orders;

    PrintRequests orderLoader;
    Response.Listener<List<PrintOrder>> successListener;
    Response.ErrorListener errorListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed_order);
        CommonUtils.setTransparentStatusBarWithResColor(this);
        listView = (ListView) findViewById(R.id.list_view);
        // Added before setAdapter, which ListView required for header views on older platform
        // versions.
        listView.addHeaderView(new ViewStub(this));
        progressBar = (ProgressBar) findViewById(R.id.load_progress);
        retryText = (TextView) findViewById(R.id.retry);
        retryText.setOnClickListener(new RetryClickListener(this));
        emptyText = (TextView) findViewById(R.id.empty_text);
        orders = new ArrayList<>();
        adapter = new CompletedOrderAdapter(this, orders);
        listView.setAdapter(adapter);
        orderLoader = PrintRequests.create(this);
        successListener = new OrderListListener(this);
        errorListener = new OrderListErrorListener(this);
        // The first load starts here, after every field the listeners read has been set.
        orderLoader.getSuccessOrders(successListener, errorListener);
    }
}
