/*
 * Header view for XListView whose visible height is that of an inner container starting at 0 and
 * resized by drags and by XListView's scroller. setState switches between normal, ready and
 * refreshing. It shows either the arrow or a progress bar, rotates the arrow up or down and sets
 * the matching hint text. Bottom gravity places the container at the bottom of this layout.
 */
package com.valmeto.mike.micourse.widget.refreshList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;

public class XListViewHeader extends LinearLayout {
    // 重写构造方法 初始化View
    public XListViewHeader(Context context) {
        super(context);
        initView(context);
    }

    public XListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private LinearLayout container;
    private ImageView arrowView;
    private ProgressBar progressBar;
    private TextView hintView;
    private int state;
    private Animation rotateUp;
    private Animation rotateDown;
    private void initView(Context context) {
        state = XListViewHeader.STATE_NORMAL;
        // Height 0 means the header takes no space until it is pulled.
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        container = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.xlistview_header, null);
        addView(container, containerParams);
        setGravity(Gravity.BOTTOM);

        arrowView = (ImageView) findViewById(R.id.xlistview_header_arrow);
        hintView = (TextView) findViewById(R.id.xlistview_header_hint_textview);
        progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);

        // Both animations turn the arrow half a turn around its center in 180 ms and keep the end
        // angle, so READY leaves it flipped until NORMAL turns it back.
        rotateUp = new RotateAnimation(0F, -180F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateUp.setDuration(180L);
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(-180F, 0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateDown.setDuration(180L);
        rotateDown.setFillAfter(true);
    }

    /**
     * Repeated states return early, so XListView can call this on every move event without
     * restarting the arrow animation.
     */
    public void setState(int state) {
        if (state == this.state) {
            return;
        }
        if (state == STATE_REFRESHING) {
            arrowView.clearAnimation();
            arrowView.setVisibility(INVISIBLE);
            progressBar.setVisibility(VISIBLE);
        } else {
            arrowView.setVisibility(VISIBLE);
            progressBar.setVisibility(INVISIBLE);
        }
        // READY to NORMAL rotates the arrow back; REFRESHING to NORMAL only clears any rotation
        // because the arrow was hidden while refreshing.
        switch (state) {
            case STATE_NORMAL:
                if (this.state == STATE_READY) {
                    arrowView.startAnimation(rotateDown);
                }
                if (this.state == STATE_REFRESHING) {
                    arrowView.clearAnimation();
                }
                hintView.setText(R.string.xlistview_header_hint_normal);
                break;
            case STATE_READY:
                if (this.state != STATE_READY) {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(rotateUp);
                    hintView.setText(R.string.xlistview_header_hint_ready);
                }
                break;
            case STATE_REFRESHING:
                hintView.setText(R.string.xlistview_header_hint_loading);
                break;
        }
        // Stored last so the switch above could compare against the previous state.
        this.state = state;
    }

    /**
     * Negative heights become 0; e.g. a header at 30 px with an upward drag computing -20
     * collapses to 0.
     */
    public void setVisiableHeight(int height) {
        if (height < 0) {
            height = 0;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container
                .getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
    }

    /**
     * Returns the laid-out height, which catches up with setVisiableHeight only after the next
     * layout pass.
     */
    public int getVisiableHeight() {
        return container.getHeight();
    }

    public static final int STATE_REFRESHING = 2;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
}
