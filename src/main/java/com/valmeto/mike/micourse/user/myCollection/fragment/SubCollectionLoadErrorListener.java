/*
 * Reports a failed load of these collections through the fragment's showNetworkError; the error is
 * not inspected.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class SubCollectionLoadErrorListener implements Response.ErrorListener {

    private DocCollectionFragment fragment;

    SubCollectionLoadErrorListener(DocCollectionFragment fragment) {
        this.fragment = fragment;
    }

    public void onErrorResponse(VolleyError error) {
        fragment.showNetworkError();
    }

}
