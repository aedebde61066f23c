/*
 * Shows one recommended column in a WebView. The launching intent carries the column list under
 * EXTRA_COLUMN and an index under EXTRA_TYPE; onCreate uses the indexed column's name as the title
 * bar text, and initUI uses its description as the URL to load, with JavaScript on and a
 * PreferWebViewClient that hides the progress bar once a page finishes.
 */
package com.valmeto.mike.micourse.main.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.api.ApiUrls;
import com.valmeto.mike.micourse.main.PageInfo;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.MyTitle;

import java.util.ArrayList;

public class PreferActivity extends Activity {
    /**
     * Index values read from EXTRA_TYPE; 0, 1 and 2 are the only values the switch statements act
     * on.
     */
    public static int TYPE_FIRST = 0;
    public static int TYPE_SECOND = 1;
    public static int TYPE_THIRD = 2;
    public static String EXTRA_TYPE = "type";
    public static String EXTRA_COLUMN = "column";

    private WebView webView;

    private MyTitle titleBar;

    /**
     * Default URL, loaded only when the index falls outside 0 to 2.
     */
    private String url = ApiUrls.serverRoot + "/app/test";
    private int selectedIndex = 0;
    private ArrayList<PageInfo> columns = new ArrayList<PageInfo>();

    ProgressBar progressBar;

    public PreferActivity() {
        new ArrayList<PageInfo>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prefer);
        titleBar = (MyTitle) this.findViewById(R.id.titleBar);

        Intent preferIntent = getIntent();

        // A missing extra gives 0; the column list must then hold more entries than the index, or
        // get() throws.
        int selectedIndex = preferIntent.getIntExtra(EXTRA_TYPE, 0);
        columns = (ArrayList<PageInfo>) preferIntent.getExtras().get(EXTRA_COLUMN);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        this.selectedIndex = selectedIndex;
        // An index outside 0 to 2 matches no case and leaves the title unset.
        switch (selectedIndex) {
            case 0:
                titleBar.setTitle(columns.get(0).name);
                break;
            case 1:
                titleBar.setTitle(columns.get(1).name);
                break;
            case 2:
                titleBar.setTitle(columns.get(2).name);
                break;
        }

        //设置statusBar的颜色
        CommonUtils.setTransparentStatusBarWithResColor(this);

        initUI();
    }

    private void initUI() {
        webView = (WebView) this.findViewById(R.id.webView);

        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);

        settings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new PreferWebViewClient(this));

        switch (this.selectedIndex) {
            case 0:
                url = columns.get(0).description;
                break;
            case 1:
                url = columns.get(1).description;
                break;
            case 2:
                url = columns.get(2).description;
                break;
        }
        Log.d("PreferActivity", "initUI " + url);

        webView.loadUrl(url);
    }

}
