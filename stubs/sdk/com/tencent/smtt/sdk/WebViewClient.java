// Stand-in for the X5 WebView SDK: the page-navigation callbacks of a WebView. The stand-in
// WebView calls them from the platform's android.webkit.WebViewClient.
package com.tencent.smtt.sdk;

public class WebViewClient {

    /** true: the app handled the address itself; false: the WebView loads it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
