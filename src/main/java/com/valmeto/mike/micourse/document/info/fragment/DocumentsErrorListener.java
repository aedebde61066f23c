/*
 * Handles a failed related-documents request by showing the info header's no-recommendation text;
 * it does nothing while the fragment's context is null.
 */
package com.valmeto.mike.micourse.document.info.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DocumentsErrorListener implements Response.ErrorListener {
    private DocumentInfoFragment infoFragment;

    DocumentsErrorListener(DocumentInfoFragment fragment){
        infoFragment=fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError e){
        if(infoFragment.context!=null) {
            infoFragment.infoView.setNoRecommendDocumentTextVisibility(View.VISIBLE);
        }
    }
}
