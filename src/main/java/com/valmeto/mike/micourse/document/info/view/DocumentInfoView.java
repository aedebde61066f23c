/*
 * Builds a read-only panel describing one document: the constructor inflates a layout, fills every
 * text field from the DocumentDetail in one pass, and adds one clickable label per tag. All
 * content is set once during construction; afterwards callers can only show or hide the
 * no-recommendation hint. Sizes are read as kilobytes and rounded half up to one decimal: 0.5
 * gives "<1K", 50 gives "50.0  K", and 2048 gives "2.0  M". Each tag label hands its tag to
 * TagClickListener, which opens that tag's content screen.
 */
package com.valmeto.mike.micourse.document.info.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.document.DocumentDetail;
import com.valmeto.mike.micourse.tag.Tag;

import java.math.BigDecimal;

public class DocumentInfoView extends LinearLayout {
    private Context context;
    private DocumentDetail detail;
    private LinearLayout contentLayout;

    private TextView nameText;
    private TextView sizeText;
    private TextView wordCountText;
    private TextView viewCountText;
    private TextView downloadCountText;
    private TextView descriptionText;
    private TextView noTagHintText;
    private TextView noRecommendText;

    private ViewGroup tagContainer;

    public DocumentInfoView(Context context, DocumentDetail detail) {
        super(context);
        this.context = context;
        this.detail = detail;
        initViews();
    }

    private void initViews() {
        // The layout is inflated without a parent, so the explicit layout params set below apply.
        // It is added to this view only at the end, after all fields are filled.
        contentLayout = (LinearLayout) inflate(context, R.layout.view_document_info, null);
        contentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A LayoutTransition animates later visibility changes inside the panel, such as toggling
        // the no-recommendation hint.
        contentLayout.setLayoutTransition(new LayoutTransition());
        nameText = (TextView) contentLayout.findViewById(R.id.docName);
        sizeText = (TextView) contentLayout.findViewById(R.id.docSize);
        wordCountText = (TextView) contentLayout.findViewById(R.id.point);
        viewCountText = (TextView) contentLayout.findViewById(R.id.viewCount);
        downloadCountText = (TextView) contentLayout.findViewById(R.id.downloadCount);
        descriptionText = (TextView) contentLayout.findViewById(R.id.description);
        noRecommendText = (TextView) contentLayout.findViewById(R.id.docNoRecommend);
        noTagHintText = (TextView) contentLayout.findViewById(R.id.noTagHint);
        tagContainer = (ViewGroup) contentLayout.findViewById(R.id.tagContainer);

        // The document's score is appended to the localized label without any formatting.
        nameText.setText(context.getString(R.string.doc_validating) + detail.score);

        // size is in KB; from about 0.1 MB on it is shown in MB
        sizeText.setText(context.getString(R.string.doc_size) +
                (detail.size < 1 ? "<1K" :
                        detail.size > 1024 * 1024 ? new BigDecimal(detail.size / 1024.0 / 1024.0).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "  G" :
                                detail.size > 103 ? new BigDecimal(detail.size / 1024.0).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "  M" :
                                        new BigDecimal(detail.size).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "  K"));

        // Despite the field's name, this label shows detail.point followed by a fixed unit suffix.
        wordCountText.setText(context.getString(R.string.doc_value) + detail.point + "  米粒");
        // A count of 10000 or more shows as "9999+". This label displays collectCount.
        viewCountText.setText(context.getString(R.string.collect_count) + (detail.collectCount > 9999 ? "9999+" : "" + detail.collectCount));
        downloadCountText.setText(context.getString(R.string.download_count) + (detail.downloadCount > 9999 ? "9999+" : "" + detail.downloadCount));
        // A null or empty description falls back to a fixed placeholder text.
        descriptionText.setText(detail.description != null && !detail.description.equals("") ? detail.description : "暂无资料描述");

        // detail.tags must be non-null here. An empty list hides the tag container and shows the
        // no-tag hint instead.
        if (detail.tags.size() == 0) {
            tagContainer.setVisibility(View.GONE);
            noTagHintText.setVisibility(View.VISIBLE);
        } else {
            for (Tag tag : detail.tags) {
                // The style is applied by wrapping the context in a ContextThemeWrapper, because
                // the one-argument TextView constructor takes no style resource.
                TextView tv = new TextView(new ContextThemeWrapper(getContext(), R.style.buttonCaptionBorder));
                tv.setText(tag.getDisplayName());
                tv.setOnClickListener(new TagClickListener(this, tag));
                tagContainer.addView(tv);
            }
            noTagHintText.setVisibility(View.GONE);
            tagContainer.setVisibility(VISIBLE);
        }

        // The content is added last, so the panel appears only once it is fully populated.
        addView(contentLayout);
    }


    /**
     * Takes a View visibility constant, such as View.VISIBLE or View.GONE, and applies it to the
     * no-recommendation hint.
     */
    public void setNoRecommendDocumentTextVisibility(int visible) {
        noRecommendText.setVisibility(visible);
    }

}
