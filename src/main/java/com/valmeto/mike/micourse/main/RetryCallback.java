/*
 * Callback the bind prompt runs when its cancel button is tapped.
 */
package com.valmeto.mike.micourse.main;

public interface RetryCallback {
    void onRetry();
}
