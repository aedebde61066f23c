/*
 * Opens PaperSetDetailActivity for a tapped paper collection result, passing the row's id as an
 * intent extra.
 */
package com.valmeto.mike.micourse.search.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.paperCollection.PaperCollectionBrief;
import com.valmeto.mike.micourse.user.myCollection.activity.PaperSetDetailActivity;

/**
 * 试卷集合搜索结果项目点击监听器
 *
 */
final class PaperSetItemClickListener implements AdapterView.OnItemClickListener {
    private PaperColllectionSearchFragment fragment;

    PaperSetItemClickListener(PaperColllectionSearchFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getContext(), PaperSetDetailActivity.class);
        // The item at this position must be a PaperCollectionBrief, or the cast throws
        // ClassCastException.
        PaperCollectionBrief brief = (PaperCollectionBrief) parent.getItemAtPosition(position);
        intent.putExtra("id", brief.id);
        // Started through the fragment itself rather than its context, unlike the other search
        // click listeners here.
        fragment.startActivity(intent);
    }
}
