/*
 * Applies a related-documents response to DocumentInfoFragment: a non-empty list replaces the
 * shared documents list in place, refreshes the adapter, hides the no-recommendation text and
 * shows the list.
 */
package com.valmeto.mike.micourse.document.info.fragment;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.document.DocumentInfo;

import java.util.List;

final class DocumentsResponseListener implements Response.Listener<List<DocumentInfo>>{
    private DocumentInfoFragment infoFragment;

    DocumentsResponseListener(DocumentInfoFragment fragment){
        infoFragment=fragment;
    }

    @Override
    public final void onResponse(List<DocumentInfo> response){
        List<DocumentInfo> documents = response;
        if(infoFragment.context!=null) {
            // A null or empty response is handled like a failure: the existing rows stay and the
            // no-recommendation text is shown.
            if(documents!=null && documents.size()!=0) {
                infoFragment.documents.clear();
                infoFragment.documents.addAll(documents);

                infoFragment.adapter.notifyDataSetChanged();

                infoFragment.infoView.setNoRecommendDocumentTextVisibility(View.GONE);
                infoFragment.listView.setVisibility(View.VISIBLE);
            }
            else{
                infoFragment.infoView.setNoRecommendDocumentTextVisibility(View.VISIBLE);
            }
        }
    }
}
