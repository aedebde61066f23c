package com.valmeto.mike.micourse.user.myCollection.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.api.ApiUrls;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.util.download.DownloadManager;
import com.valmeto.mike.micourse.widget.ToastUtil;

import java.util.List;

/**
 * Receives the document briefs of one collection set and queues a download for each of them.
 */
final class DocBriefsResponseListener implements Response.Listener {
    private ClearCollectionClickListener owner;

    DocBriefsResponseListener(ClearCollectionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object obj) {
        // The response must be a List of DocumentBrief, or this cast fails.
        List<DocumentBrief> docBriefs = (List<DocumentBrief>) obj;

        DownloadManager downloadManager =
                DownloadManager.getInstance(owner.adapter.fragment.activity);
        // An empty set only shows a toast and queues nothing.
        if(docBriefs.size()==0)
            ToastUtil.show(owner.adapter.fragment.activity,"该资料集中没有资料哦!");
        else
            for(DocumentBrief documentBrief:docBriefs) {
                int id = documentBrief.id;
                String name = documentBrief.name;
                String type = documentBrief.type;
                String url = ApiUrls.downloadResourceUrl + "?id=" + id;
                Long createTime = documentBrief.createTime;
                // The file is saved as name + "." + type, so "notes" and "pdf" give "notes.pdf".
                downloadManager.download(url, name + "." + type, createTime, null);
            }
    }
}
