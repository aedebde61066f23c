/*
 * Drives WebViewActivity's progress bar from the page-load progress the WebView reports: the bar
 * is hidden at 100 and otherwise shown and set to the current value. It reads the activity's
 * package-private progressBar field directly, so it must be attached after that field is assigned
 * in onCreate.
 */
package com.valmeto.mike.micourse.widget.activity;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

final class ProgressWebChromeClient extends WebChromeClient {
    private WebViewActivity activity;

    ProgressWebChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        return super.onJsAlert(webView, url, message, jsResult);
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        // A new load after completion reports a value below 100, which brings the bar back; e.g.
        // 100 hides it, then a following 10 makes it visible again at 10.
        if (newProgress == 100) {
            //如果加载完成，则隐藏进度栏
            activity.progressBar.setVisibility(View.INVISIBLE);
        } else {
            //如果进度栏已隐藏，则重新显示
            if (View.INVISIBLE == activity.progressBar.getVisibility()) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(webView, newProgress);
    }
}
