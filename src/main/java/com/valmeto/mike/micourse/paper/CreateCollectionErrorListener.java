/*
 * Shows a network-error toast when the createSet call from PaperDetailActivity.onCollectionCreated
 * fails in transport; failures the server reports arrive instead at CollectionResultListener.
 */
package com.valmeto.mike.micourse.paper;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CreateCollectionErrorListener implements Response.ErrorListener{
    private PaperDetailActivity activity;
    CreateCollectionErrorListener(PaperDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error){
        Toast.makeText(activity, "网络错误!", Toast.LENGTH_SHORT).show();
    }
}
