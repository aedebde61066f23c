/*
 * Callback for per-chunk byte counts and for the successful end of a download.
 */
package com.valmeto.mike.micourse.util.download;

public interface DownloadListener {

    void onProgress(int written);

    void onFinished();
}
