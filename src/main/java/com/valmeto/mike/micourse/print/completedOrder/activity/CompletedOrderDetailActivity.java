/*
 * Shows one completed order, fetched by the id passed in through start(), and lets the user pick
 * files from it to add to printing. onCreate wires views and click listeners that each hold this
 * activity and change its package-visible fields, sets up two network clients, then requests the
 * order. DetailSuccessListener fills the header fields and printFiles, or DetailErrorListener
 * shows retry. The edit-mode listeners toggle check buttons through the adapter, and per-row and
 * select-all clicks flag items. PrintSelectedClickListener then sends the flagged items with the
 * stored print listeners.
 */
package com.valmeto.mike.micourse.print.completedOrder.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.completedOrder.adapter.PrintFileAdapter;
import com.valmeto.mike.micourse.print.completedOrder.model.CompletedOrder;
import com.valmeto.mike.micourse.print.completedOrder.model.OrderItem;
import com.valmeto.mike.micourse.print.completedOrder.model.RepeatStats;
import com.valmeto.mike.micourse.print.network.PrintApi;
import com.valmeto.mike.micourse.print.network.PrintApiImpl;
import com.valmeto.mike.micourse.print.network.PrintRequests;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.MyTitle;

import java.util.ArrayList;
import java.util.List;

public class CompletedOrderDetailActivity extends FragmentActivity {

    /**
     * Entry point for other screens; the id travels under the "orderId" extra that onCreate reads
     * back, so both keys must stay the same.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, CompletedOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    MyTitle titleBar;
    View bottomBar;

    TextView billIdText;
    TextView payTimeText;
    TextView expireText;
    TextView pipeText;
    TextView pagesText;
    TextView sheetsText;
    TextView mililitersText;

    View selectBar;
    ImageView selectAllIcon;
    TextView selectAllText;
    /**
     * Tracks the select-all toggle. SelectAllClickListener flips it and sets every item to match,
     * but a single-row check does not change it.
     */
    boolean allSelected = false;

    View editButton;
    View doneBar;

    private ListView listView;
    /**
     * Backing list shared with the adapter and refilled in place by DetailSuccessListener. Its
     * items' printed flags are the selection that PrintSelectedClickListener reads.
     */
    List<OrderItem> printFiles;
    PrintFileAdapter adapter;
    View contentLayout;
    ProgressBar progressBar;
    TextView retryText;

    PrintRequests orderLoader;
    PrintApi printLoader;

    Response.Listener<CompletedOrder> detailSuccessListener;
    Response.ErrorListener detailErrorListener;

    String orderId;
    /**
     * Null until the detail request succeeds.
     */
    CompletedOrder order;

    /**
     * Built once in onCreate and reused by each print request.
     */
    Response.Listener<RepeatStats> printSuccessListener;
    Response.ErrorListener printErrorListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed_order_detail);
        CommonUtils.setTransparentStatusBarWithResColor(this);

        titleBar = (MyTitle) findViewById(R.id.order_detail_title_bar);
        // Hidden when edit mode starts and shown again when it ends.
        bottomBar = findViewById(R.id.background_transparent);

        billIdText = (TextView) findViewById(R.id.order_bill_id);
        payTimeText = (TextView) findViewById(R.id.order_pay_time);
        expireText = (TextView) findViewById(R.id.order_expired);
        pipeText = (TextView) findViewById(R.id.file_count);
        pagesText = (TextView) findViewById(R.id.page_count);
        sheetsText = (TextView) findViewById(R.id.sheet_count);
        mililitersText = (TextView) findViewById(R.id.time);

        selectBar = findViewById(R.id.select_all_line);
        selectAllIcon = (ImageView) findViewById(R.id.select_all_icon);
        selectAllText = (TextView) findViewById(R.id.select_all_text);
        selectBar.setOnClickListener(new SelectAllClickListener(this));

        editButton = findViewById(R.id.edit_button);
        editButton.setOnClickListener(new EditModeClickListener(this));
        doneBar = findViewById(R.id.done_bar);
        findViewById(R.id.revert_button).setOnClickListener(new ExitEditClickListener(this));
        findViewById(R.id.print_button).setOnClickListener(new PrintSelectedClickListener(this));

        listView = (ListView) findViewById(R.id.list_view);

        // Hidden while loading fails and shown once the order arrives.
        contentLayout = findViewById(R.id.bottom_bar_group);

        progressBar = (ProgressBar) findViewById(R.id.load_progress);
        retryText = (TextView) findViewById(R.id.retry);
        retryText.setOnClickListener(new RetryDetailClickListener(this));

        // getStringExtra returns null when the extra is absent, and that value goes to the request
        // as-is.
        orderId = getIntent().getStringExtra("orderId");

        printFiles = new ArrayList<>();
        adapter = new PrintFileAdapter(this, printFiles);
        listView.setAdapter(adapter);

        orderLoader = PrintRequests.create(this);
        printLoader = PrintApiImpl.getInstance(this);

        detailSuccessListener = new DetailSuccessListener(this);
        detailErrorListener = new DetailErrorListener(this);

        printSuccessListener = new AddResultListener(this);
        printErrorListener = new CompletedOrderErrorListener(this);

        // Runs last because the callbacks read the adapter, list and view fields set above.
        orderLoader.getOrderByPipeNo(orderId, detailSuccessListener, detailErrorListener);
    }
}
