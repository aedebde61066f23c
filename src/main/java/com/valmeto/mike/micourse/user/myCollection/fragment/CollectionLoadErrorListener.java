/*
 * Reports a failed load of created collections through the fragment's showNetworkError; the error
 * itself is not inspected.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CollectionLoadErrorListener implements Response.ErrorListener {

    private DocCollectionFragment fragment;

    CollectionLoadErrorListener(DocCollectionFragment fragment) {
        this.fragment = fragment;
    }

    public void onErrorResponse(VolleyError error) {
        fragment.showNetworkError();
    }

}
