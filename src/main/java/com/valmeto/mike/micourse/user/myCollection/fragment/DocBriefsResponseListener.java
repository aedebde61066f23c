/*
 * Handles the document list fetched by ClearCollectionClickListener. Volley calls onResponse,
 * which downloads each returned document through DownloadManager or shows a toast when the list is
 * empty. onClearResponse handles a ResponseData result differently: it replaces the documents of
 * the first row of the first group and rewrites that row's count text.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.api.ApiUrls;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.util.ResponseData;
import com.valmeto.mike.micourse.util.download.DownloadManager;
import com.valmeto.mike.micourse.widget.ToastUtil;

import java.util.List;

final class DocBriefsResponseListener implements Response.Listener {

    private ClearCollectionClickListener owner;

    DocBriefsResponseListener(ClearCollectionClickListener owner) {
        this.owner = owner;
    }

    public void onClearResponse(Object o) {
        ResponseData<DocumentBrief> response = (ResponseData<DocumentBrief>) o;
        if (response.success) {
            ToastUtil.showToast(owner.adapter.fragment.activity, "收藏已清空!");
            // Assumes the first group holds at least one row; get(0).get(0) throws otherwise.
            CollectionSet item = owner.adapter.fragment.groupItems.get(0).get(0);
            item.setDocuments(response.datas);
            // The count wraps the new child count in full-width parentheses, so zero documents
            // gives （0）.
            item.setCount("（" + item.getChildCount() + "）");
            owner.adapter.fragment.adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(owner.adapter.fragment.activity, "操作失败!");
        }
    }

    @Override
    public final void onResponse(Object obj) {
        List<DocumentBrief> docBriefs = (List<DocumentBrief>) obj;

        DownloadManager downloadManager =
                DownloadManager.getInstance(owner.adapter.fragment.activity);
        // An empty list shows a toast and starts no download.
        if(docBriefs.size()==0)
            ToastUtil.show(owner.adapter.fragment.activity,"该资料集中没有资料哦!");
        else
            for(DocumentBrief documentBrief:docBriefs) {
                int id = documentBrief.id;
                String name = documentBrief.name;
                String type = documentBrief.ext;
                // For id 42 this gives downloadResourceUrl followed by ?id=42.
                String url = ApiUrls.downloadResourceUrl + "?id=" + id;
                // The brief's size is what is passed to download as its third argument.
                long createTime = documentBrief.size;
                // The file is saved as name + "." + ext, so "notes" and "pdf" give "notes.pdf".
                downloadManager.download(url, name + "." + type, createTime, null);
            }
    }
}
