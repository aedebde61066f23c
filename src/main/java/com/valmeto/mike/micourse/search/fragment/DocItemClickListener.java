/*
 * Opens DocDetailActivity for a tapped document search result, passing the row's id as an intent
 * extra.
 */
package com.valmeto.mike.micourse.search.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.document.info.activity.DocDetailActivity;

/**
 * 文档搜索结果项目点击监听器
 *
 */
final class DocItemClickListener implements AdapterView.OnItemClickListener {
    private DocSearchFragment fragment;

    DocItemClickListener(DocSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getContext(), DocDetailActivity.class);
        // The adapter's item at this position must be a DocumentBrief, or the cast throws
        // ClassCastException.
        DocumentBrief brief = (DocumentBrief) parent.getItemAtPosition(position);
        // Any reader of this extra must use the exact key DOCUMENT_ID.
        intent.putExtra("DOCUMENT_ID", brief.id);
        fragment.getContext().startActivity(intent);
    }
}
