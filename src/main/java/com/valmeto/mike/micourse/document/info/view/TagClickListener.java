/*
 * Opens the content screen for one tag when its label in DocumentInfoView is clicked, passing the
 * tag and the info view's context to TagContentActivity.start.
 */
package com.valmeto.mike.micourse.document.info.view;

import android.view.View;

import com.valmeto.mike.micourse.tag.Tag;
import com.valmeto.mike.micourse.tag.tabcontent.TagContentActivity;

final class TagClickListener implements View.OnClickListener {
    private DocumentInfoView infoView;
    private Tag tag;

    TagClickListener(DocumentInfoView infoView, Tag tag) {
        this.infoView = infoView;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        TagContentActivity.start(tag, infoView.getContext());
    }
}
