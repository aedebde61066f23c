/*
 * Error listener that holds only the adapter. It discards the VolleyError, so every failure leads
 * to the same reaction whatever its cause.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Routes any document-load failure to DocumentCollectionAdapter.showNetworkError.
 */
final class DocLoadErrorListener implements Response.ErrorListener {
    private DocumentCollectionAdapter adapter;

    DocLoadErrorListener(DocumentCollectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The helper is static and receives the adapter explicitly, as the other adapter helpers
        // do.
        DocumentCollectionAdapter.showNetworkError(this.adapter);
    }
}
