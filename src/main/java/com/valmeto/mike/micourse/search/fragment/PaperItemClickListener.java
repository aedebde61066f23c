/*
 * Opens PaperDetailActivity for a tapped paper search result, passing its id, title and preview
 * URL as intent extras.
 */
package com.valmeto.mike.micourse.search.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.paper.PaperDetailActivity;

/**
 * 试卷搜索结果项目点击监听器
 *
 */
final class PaperItemClickListener implements AdapterView.OnItemClickListener {
    private PaperSearchFragment fragment;

    PaperItemClickListener(PaperSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getContext(), PaperDetailActivity.class);

        // The item at this position must be a PaperBrief, or the cast throws ClassCastException.
        PaperBrief brief = (PaperBrief) parent.getItemAtPosition(position);
        // The keys id, title and previewUrl must match whatever reads these extras.
        intent.putExtra("id", brief.id);
        intent.putExtra("title", brief.title);
        intent.putExtra("previewUrl", brief.previewUrl);

        fragment.getContext().startActivity(intent);
    }
}
