/*
 * Mirrors WebView load progress on the activity's progress bar, hiding the bar when loading
 * completes and showing it again when a new load reports progress.
 */
package com.valmeto.mike.micourse.paper;

import android.view.View;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

final class ProgressWebChromeClient extends WebChromeClient
    {
        private PaperDetailActivity activity;

        ProgressWebChromeClient(PaperDetailActivity activity){
            this.activity = activity;
        }

        /**
         * 网页加载进度的处理事件
         * @param view WebView
         * @param newProgress 进度的百分比
         */
        @Override
        public final void onProgressChanged(WebView view, int newProgress){
            // For example, 40 makes an invisible bar visible and sets it to 40, while 100 hides it
            // with INVISIBLE, which keeps its layout space.
            if (newProgress == 100) { //页面加载完毕时隐藏进度条
                activity.progressBar.setVisibility(View.INVISIBLE);
            } else {
                if (View.INVISIBLE == activity.progressBar.getVisibility()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                }
                activity.progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
