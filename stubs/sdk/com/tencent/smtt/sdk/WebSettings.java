// Stand-in for the X5 WebView SDK: the settings of one WebView, forwarded to the platform's
// android.webkit.WebSettings. The platform WebView dropped its application cache (API 33), so
// the app-cache settings are only kept here.
package com.tencent.smtt.sdk;

public class WebSettings {

    private final android.webkit.WebSettings settings;
    private long appCacheMaxSize;
    private String appCachePath;
    private boolean appCacheEnabled;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean enabled) {
        settings.setJavaScriptEnabled(enabled);
    }

    public boolean getJavaScriptEnabled() {
        return settings.getJavaScriptEnabled();
    }

    public void setDomStorageEnabled(boolean enabled) {
        settings.setDomStorageEnabled(enabled);
    }

    public void setAllowFileAccess(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    public void setAppCacheMaxSize(long maxSize) {
        appCacheMaxSize = maxSize;
    }

    public void setAppCachePath(String path) {
        appCachePath = path;
    }

    public void setAppCacheEnabled(boolean enabled) {
        appCacheEnabled = enabled;
    }
}
