/*
 * WebView client for PreferActivity that routes links and hides the activity's progress bar when a
 * page finishes loading.
 */
package com.valmeto.mike.micourse.main.home;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

final class PreferWebViewClient extends WebViewClient {
    private PreferActivity activity;

    PreferWebViewClient(PreferActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links with the scheme action go to a matching app through an ACTION_VIEW intent, or show
        // a toast if none resolves; any other link loads in this same WebView. Returning true
        // marks every link as handled here.
        Uri uri = Uri.parse(url);
        if (TextUtils.equals("action", uri.getScheme())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, "找不到有关界面", Toast.LENGTH_SHORT).show();
            }
        } else {
            view.loadUrl(url);
        }

        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
