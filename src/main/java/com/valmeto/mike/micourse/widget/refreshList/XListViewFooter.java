/*
 * Footer view for XListView: a content area whose bottom margin grows as the user pulls up, plus a
 * progress view and a hint text chosen by setState. initView inflates the footer layout into this
 * LinearLayout and caches the three child views. hide and show collapse or restore the content
 * area, and XListView changes the margin through drags and its scroller.
 */
package com.valmeto.mike.micourse.widget.refreshList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;

public class XListViewFooter extends LinearLayout {
    private View contentView;
    private View progressView;
    private TextView hintView;
    public XListViewFooter(Context context) {
        super(context);
        initView(context);
    }
    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Hides both indicators first, then shows one: READY and NORMAL show their hint texts, LOADING
     * shows only the progress view, NO_DATA leaves both hidden, and any other value shows the
     * load-failed text.
     */
    public void setState(int state) {
        hintView.setVisibility(INVISIBLE);
        progressView.setVisibility(INVISIBLE);
        hintView.setVisibility(INVISIBLE);
        if (state == STATE_READY) {
            hintView.setVisibility(VISIBLE);
            hintView.setText(R.string.footer_hint_ready);
        } else if (state == STATE_LOADING) {
            progressView.setVisibility(VISIBLE);
        } else if (state == STATE_NORMAL) {
            hintView.setVisibility(VISIBLE);
            hintView.setText(R.string.footer_hint_normal);
        } else if (state != STATE_NO_DATA) {
            hintView.setVisibility(VISIBLE);
            hintView.setText(R.string.footer_hint_load_failed);
        }
    }

    /**
     * Negative heights are ignored rather than clamped, so the margin keeps its last non-negative
     * value.
     */
    public void setBottomMargin(int height) {
        if (height < 0) {
            return;
        }
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.bottomMargin = height;
        contentView.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        return lp.bottomMargin;
    }

    /**
     * hide footer
     */
    public final void hide() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.height = 0;
        contentView.setLayoutParams(lp);
        contentView.setVisibility(View.GONE);
    }

    /**
     * show footer
     */
    public final void show() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        contentView.setVisibility(View.VISIBLE);
        contentView.setLayoutParams(lp);
    }

    private Context context;
    private void initView(Context context) {
        this.context = context;
        // Inflated without a parent, so layout params are set explicitly after addView to fill the
        // width.
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer, null);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentView = moreView.findViewById(R.id.xlistview_footer_content);
        progressView = moreView.findViewById(R.id.xlistview_footer_progress_bar);
        hintView = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_text);
    }
    // status
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;
    /**
     * In setState this value hides both the hint and the progress view.
     */
    public static final int STATE_NO_DATA = 3;
}
