/*
 * Shows a web page whose URL and optional title come from the launching intent's "url" and "title"
 * extras. The title goes to the title bar, and the URL loads in a com.tencent.smtt WebView.
 * ProgressWebChromeClient and UrlOverrideWebViewClient receive this activity. They use its
 * progressBar field and its context to display load progress and to handle links.
 */
package com.valmeto.mike.micourse.widget.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ProgressBar;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.MyTitle;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

// 通用 webViewActivity
public class WebViewActivity extends FragmentActivity {
    private WebView webView;
    private String url;
    private MyTitle titleBar;
    private String pageTitle = null;
    /**
     * Package-private so ProgressWebChromeClient can show, hide and update it directly.
     */
    ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        CommonUtils.setTransparentStatusBarWithResColor(this);
        Intent getIntent = getIntent();
        url = getIntent.getStringExtra("url");
        pageTitle = getIntent.getStringExtra("title");
        // 标题栏
        titleBar = (MyTitle) findViewById(R.id.view_title_bar);
        // Without a "title" extra the title bar keeps whatever title its layout gives it.
        if (pageTitle != null) {
            titleBar.setTitle(pageTitle);
        }
        progressBar = (ProgressBar) super.findViewById(R.id.myProgressBar);

        webView = (WebView) findViewById(R.id.web_activity_web);
        webView.setWebChromeClient(new ProgressWebChromeClient(this));

        webView.loadUrl(url);
        webView.setWebViewClient(new UrlOverrideWebViewClient(this));
        // Enables JavaScript, DOM storage and file access, plus an app cache in the app's cache
        // directory capped at 8 * 1024 * 1024 = 8,388,608 bytes.
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置使用够执行JS脚本

        webSettings.setDomStorageEnabled(true);

        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);//缓存最多可以有8M
        webSettings.setAppCachePath(this.getApplicationContext().getCacheDir()
                .getAbsolutePath());// 设置缓存路径
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);// 开启缓存功能
    }
}
