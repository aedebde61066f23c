/*
 * Shows the logged-in user's documents page by page in an XListView, together with the paths that
 * DownloadManager reports as already downloaded. onCreate sends a user without a login id to
 * LoginActivity, prepares the download directories, and loads page 0. Refresh clears the items and
 * reloads from page 0, and load-more requests the next page. Each load first re-reads
 * selectedPaths from storage and then asks UserApiImpl for the page. Replies and errors go to
 * separate listener objects that receive this activity.
 */
package com.valmeto.mike.micourse.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.CheckBox;

import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.login.activity.LoginActivity;
import com.valmeto.mike.micourse.user.adapter.DownloadAdapter;
import com.valmeto.mike.micourse.user.api.UserApiImpl;
import com.valmeto.mike.micourse.util.download.DownloadManager;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

import java.util.ArrayList;

public class MyDownloadActivity extends Activity implements XListViewListener {

    /**
     * List passed to the adapter in onCreate; onRefresh clears it and notifies the adapter before
     * reloading.
     */
    ArrayList<UserSummary> downloadItems = new ArrayList<UserSummary>();
    /**
     * Replaced by storageManager.listDownloads() on every loadDownloads call, so it reflects
     * storage at the time of the latest request.
     */
    ArrayList<String> selectedPaths = new ArrayList<String>();
    XListView listView;
    CheckBox selectAllBox;
    /**
     * Zero-based page number; onRefresh resets it to 0 and onLoadMore raises it by one before
     * requesting.
     */
    int pageIndex = 0;
    DownloadAdapter adapter = null;
    private DownloadManager storageManager;

    /**
     * Static helper that sets the given activity's page to the first one and returns that value,
     * 0.
     */
    static int resetPageIndex(MyDownloadActivity activity) {
        activity.pageIndex = 0;
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);

        CommonUtils.setTransparentStatusBarWithResColor(this);

        MyApplication application = (MyApplication) getApplication();
        // A null login id means no user is signed in. finish() only schedules closing, so the rest
        // of onCreate still runs after LoginActivity is started.
        if (application.getLoginUserId() == null) {
            Intent intent = new Intent(MyDownloadActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }

        storageManager = DownloadManager.getInstance(this.getApplicationContext());
        // Runs before any load, because loadDownloads immediately asks storageManager to list
        // downloads.
        storageManager.initDirs();

        listView = (XListView) findViewById(R.id.list);
        selectAllBox = (CheckBox) findViewById(R.id.box_select_filter);

        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);

        if (listView == null) {
            Log.i("DOWNLOAD", "null list");
            return;
        }

        adapter = new DownloadAdapter(this.getApplicationContext(), downloadItems, this);
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);

        // Sends the first request for page 0.
        loadDownloads(pageIndex);

        // Registered after the first load is sent; the listener receives the activity.
        selectAllBox.setOnCheckedChangeListener(new DownloadFilterListener(this));
    }

    /**
     * The parameter shadows the field, so the page requested is exactly the argument given.
     */
    public final void loadDownloads(int pageIndex) {
        this.selectedPaths = storageManager.listDownloads();

        UserApiImpl.create(getApplicationContext())
                .fetchUserDocuments(pageIndex, new DownloadListListener(this), new DownloadErrorIgnoreListener());
    }

    @Override
    public final void onRefresh() {
        downloadItems.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 0;
        loadDownloads(pageIndex);

        // Runs right after the request is sent, so the pull indicators close before the reply
        // arrives.
        stopLoading();
    }

    private void stopLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }

    @Override
    public final void onLoadMore() {
        pageIndex++;
        loadDownloads(pageIndex);

        stopLoading();
    }

}
