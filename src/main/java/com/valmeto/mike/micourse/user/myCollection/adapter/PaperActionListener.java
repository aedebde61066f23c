/*
 * Captures a paper and its row position when a row is bound and, on click, hands both to
 * PaperBriefAdapter.showOptionsDialog for that adapter.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.paper.PaperBrief;

/**
 * Forwards a click on a paper, with its position, to the adapter.
 */
final class PaperActionListener implements View.OnClickListener {
    private PaperBriefAdapter fragment;
    private PaperBrief paper;
    private int position;

    PaperActionListener(PaperBriefAdapter fragment, PaperBrief paperBrief, int position) {
        super();
        this.fragment = fragment;
        this.paper = paperBrief;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view is ignored; only the captured values matter.
        PaperBriefAdapter.showOptionsDialog(this.fragment, this.paper, this.position);
    }
}
