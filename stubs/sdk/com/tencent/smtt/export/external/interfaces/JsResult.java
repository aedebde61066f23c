// Stand-in for the X5 WebView SDK: the answer handle of a page's JavaScript alert/confirm,
// forwarded to the platform's android.webkit.JsResult by the stand-in WebView.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {

    void confirm();

    void cancel();
}
