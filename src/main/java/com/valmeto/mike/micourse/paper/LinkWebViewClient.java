/*
 * Decides how the paper WebView follows links: URLs with the "action" scheme are handed to Android
 * as ACTION_VIEW intents, and every other URL is loaded in the same WebView.
 */
package com.valmeto.mike.micourse.paper;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

    final class LinkWebViewClient extends WebViewClient {
        private PaperDetailActivity activity;

        LinkWebViewClient(PaperDetailActivity activity){
            this.activity = activity;
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (TextUtils.equals("action", Uri.parse(url).getScheme())) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // resolveActivity returns null when no installed activity matches, so the toast is
                // shown instead of startActivity throwing ActivityNotFoundException.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "找不到有关界面", Toast.LENGTH_SHORT).show();
                }
            } else {
                view.loadUrl(url);
            }
            // Returning true in both branches tells the WebView the client has handled the URL
            // itself; plain URLs were already reloaded through loadUrl.
            return true;
        }
    }
