/*
 * Builds the retry policy the request classes install: a 7,500 ms (15000/2) initial timeout, one
 * retry, and Volley's default backoff multiplier.
 */
package com.valmeto.mike.micourse.network;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;

public final class RetryPolicies {
    public static RetryPolicy createRetryPolicy() {
        return new DefaultRetryPolicy(15000/2, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }
}
