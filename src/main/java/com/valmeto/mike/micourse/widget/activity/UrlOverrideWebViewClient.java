/*
 * Intercepts navigations in WebViewActivity's WebView: URLs with the "action" scheme go to Android
 * as ACTION_VIEW intents, and all others load in the same WebView.
 */
package com.valmeto.mike.micourse.widget.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

final class UrlOverrideWebViewClient extends WebViewClient {
    private WebViewActivity activity;

    UrlOverrideWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 如果是 scheme 则进行匹配通过意图打开
        if (TextUtils.equals("action", Uri.parse(url).getScheme())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // A null result means no installed activity handles the URI and startActivity would
            // throw, so a toast is shown instead.
            if (null != intent.resolveActivity(activity.getPackageManager())) {
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, "找不到有关界面", Toast.LENGTH_SHORT).show();
            }
        } else {
            view.loadUrl(url);
        }
        // Returning true tells the WebView the URL was handled here, so it does not navigate on
        // its own.
        return true;
    }
}
