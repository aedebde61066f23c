/*
 * Shows the user's print items in a pull-to-refresh list with a pickup code, and lets the user
 * select items in an edit mode to delete them. The activity keeps all shared state in package
 * fields, and separate listener classes read and change those fields. Refresh and load-more
 * listeners page through printService, item and select-all listeners maintain selectedItems and
 * the checked flags, and edit, cancel and delete listeners switch between the two action bars.
 * onCreate wires the views and listeners, then loads page 0.
 */
package com.valmeto.mike.micourse.print;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.adapter.PrintItemAdapter;
import com.valmeto.mike.micourse.print.model.PrintItem;
import com.valmeto.mike.micourse.print.network.PrintApi;
import com.valmeto.mike.micourse.print.network.PrintApiImpl;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.refreshList.XListView;

import java.util.ArrayList;
import java.util.List;

public class PrintListActivity extends FragmentActivity {

    /**
     * Static, so every instance of the activity shares the value and it outlives any one of them.
     */
    public static boolean inEditMode = false;

    boolean allSelected = false;
    List<PrintItem> items = new ArrayList<PrintItem> ();
    /**
     * Holds the same PrintItem objects as items whose checked flag is true; the item-click and
     * select-all listeners keep the two in step.
     */
    List<PrintItem> selectedItems = new ArrayList<PrintItem> ();
    TextView pickupCodeView;
    RelativeLayout bottomBar;

    TextView selectAllText;
    ImageView selectAllIcon;
    ProgressBar loadingBar;

    LinearLayout editButton;
    LinearLayout normalActionBar;
    TableLayout editActionTable;
    private LinearLayout cancelButton;
    private LinearLayout deleteButton;

    XListView listView;
    ArrayAdapter adapter;

    PrintApi printService;

    /**
     * Index of the last requested page. refresh sets it to 0, each load-more adds 1 before
     * requesting, and a failed load-more subtracts it again.
     */
    int page = 0;

    /**
     * Set by the page load listeners when a page arrives with no items.
     */
    boolean noMoreData = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_list);

        CommonUtils.setTransparentStatusBarWithResColor(this);

        pickupCodeView = (TextView) findViewById(R.id.print_list_pickup_code);
        bottomBar = (RelativeLayout) findViewById(R.id.print_list_bottom_bar);
        selectAllText = (TextView) findViewById(R.id.print_list_select_all_txt);
        selectAllIcon  = (ImageView) findViewById(R.id.select_all_icon);
        loadingBar = (ProgressBar) findViewById(R.id.list_loading_bar);

        editButton = (LinearLayout) findViewById(R.id.print_list_summary_edit);
        normalActionBar = (LinearLayout) findViewById(R.id.print_list_actionbar_normal);
        editActionTable = (TableLayout) findViewById(R.id.print_list_actionbar_edit);
        cancelButton = (LinearLayout) findViewById(R.id.print_orders_actionbar);
        deleteButton = (LinearLayout) findViewById(R.id.print_list_actionbar_edit_delete);

        listView = (XListView) findViewById(R.id.xListView);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(new PrintListRefreshListener(this));
        listView.setOnItemClickListener(new PrintItemClickListener(this));

        adapter = new PrintItemAdapter(this, items);
        listView.setAdapter(adapter);

        editButton.setOnClickListener(new EditClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        bottomBar.setOnClickListener(new SelectAllClickListener(this));

        // printService must be assigned before refresh, which uses it straight away.
        printService = PrintApiImpl.getInstance(this);
        refresh();
    }

    final void refresh() {
        page = 0;
        printService.getPrintItemPage(page, new FirstPageLoadListener(this), new FirstPageErrorListener(this));
    }

}
