package com.valmeto.mike.micourse.user.myCollection.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * When the request fails, the owning fragment's error() handles it and nothing else happens here.
 */
final class DocErrorListener implements Response.ErrorListener {
    private ClearCollectionClickListener owner;

    DocErrorListener(ClearCollectionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        owner.adapter.fragment.error();
    }
}
