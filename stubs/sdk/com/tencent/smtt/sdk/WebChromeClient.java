// Stand-in for the X5 WebView SDK: the page-UI callbacks of a WebView (JavaScript alerts, load
// progress). The stand-in WebView calls them from the platform's android.webkit.WebChromeClient.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient {

    /** true: the app showed the alert itself; false: the WebView shows its own. */
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
