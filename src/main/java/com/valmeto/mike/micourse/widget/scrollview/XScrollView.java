/*
 * Wraps a vertical LinearLayout holding the refresh header, a content slot and the load footer as
 * the ScrollView's only child. At the top, onTouchEvent turns finger movement into header visible
 * height, reduced by 1.8. At the bottom, it turns movement into footer bottom margin. On release
 * it decides whether to refresh or load, then one Scroller animates the header height or footer
 * margin back through computeScroll, with scrollTarget saying which. The caller ends each
 * operation with stopRefresh or stopLoadMore.
 */
package com.valmeto.mike.micourse.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.refreshList.XListViewFooter;
import com.valmeto.mike.micourse.widget.refreshList.XListViewHeader;

/**
 * 下拉刷新的 ScrollView：头部与底部沿用 XListView 的刷新头和加载尾，中间放 setView 给出的内容。
 */
public class XScrollView extends ScrollView {
    /**
     * Holds the last raw screen Y, or -1 when unset. Raw coordinates do not shift when the header
     * grows under the finger.
     */
    private float lastY = -1;
    private Scroller scroller;
    private ScrollEndListener listener;

    private LinearLayout layout;
    private LinearLayout contentLayout;
    private XListViewHeader header;
    private RelativeLayout headerContent;
    private TextView refreshTimeView;
    private XListViewFooter footer;
    /**
     * The height of the header content, read once on the first global layout. It is the pull
     * threshold for READY and the resting height while refreshing, and it is 0 until that layout
     * happens.
     */
    private int headerHeight;

    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled = true;
    private boolean autoLoadEnabled = false;
    private boolean refreshing = false;
    private boolean loadingMore = false;
    /**
     * Says which view the shared scroller drives; it is set just before each startScroll.
     */
    private int scrollTarget;

    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_BACK_FOOTER = 1;
    private static final int SCROLL_DURATION = 400;
    private static final int PULL_LOAD_MORE_DELTA = 50;
    /**
     * Finger movement is divided by this, so a 90 px drag changes the header or footer by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;

    public XScrollView(Context context) {
        super(context);
        initView(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        setFillViewport(true);

        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        header = new XListViewHeader(context);
        headerContent = (RelativeLayout) header.findViewById(R.id.xlistview_header_content);
        refreshTimeView = (TextView) header.findViewById(R.id.xlistview_header_time);
        layout.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(contentLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        footer = new XListViewFooter(context);
        layout.addView(footer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Reads the height only after the header has been laid out. The listener removes itself
        // after the first call, so later layouts do not overwrite headerHeight.
        header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                headerHeight = headerContent.getHeight();
                header.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * 设置中间的内容视图（替换之前的内容）
     */
    public void setView(View content) {
        // Any earlier content is removed first; passing null just leaves the slot empty.
        contentLayout.removeAllViews();
        if (content != null) {
            contentLayout.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 激活下拉刷新
     */
    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        // The header still stretches when pulled while disabled, because onTouchEvent checks this
        // flag only for state changes and for starting a refresh.
        headerContent.setVisibility(enable ? VISIBLE : INVISIBLE);
    }

    /**
     * 激活上拉加载
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        if (!pullLoadEnabled) {
            footer.hide();
            footer.setOnClickListener(null);
        } else {
            // Re-enabling clears a load left running, shows the footer in its normal state, and
            // lets a tap on it start a load.
            loadingMore = false;
            footer.show();
            footer.setState(XListViewFooter.STATE_NORMAL);
            footer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    /**
     * 滚动到底部时自动加载
     */
    public void setAutoLoadEnable(boolean enable) {
        autoLoadEnabled = enable;
    }

    public void setIXScrollViewListener(ScrollEndListener l) {
        listener = l;
    }

    public void setRefreshTime(String time) {
        refreshTimeView.setText(time);
    }

    public void stopRefresh() {
        // Does nothing unless refreshing. Otherwise refreshing is cleared first, so
        // resetHeaderHeight animates the header all the way closed.
        if (refreshing) {
            refreshing = false;
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            footer.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    private boolean isTop() {
        return getScrollY() <= 0;
    }

    private boolean isBottom() {
        // The view is at the bottom when the viewport's lower edge reaches the inner layout's
        // height.
        return getScrollY() + getHeight() >= layout.getHeight();
    }

    private void startLoadMore() {
        // This guard stops a tap, a release and auto-load from notifying the listener twice for
        // one load.
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        footer.setState(XListViewFooter.STATE_LOADING);
        if (listener != null) {
            listener.onScrollEnd();
        }
    }

    /**
     * A closed header is left alone. While refreshing, a header at or below headerHeight stays
     * where it is, and a taller one animates down to headerHeight. Otherwise it animates to 0.
     * Example: visible height 260, headerHeight 120, refreshing: scroll from 260 by -140.
     */
    private void resetHeaderHeight() {
        int height = header.getVisiableHeight();
        if (height == 0) {
            return;
        }
        if (refreshing && height <= headerHeight) {
            return;
        }
        int finalHeight = 0;
        if (refreshing && height > headerHeight) {
            finalHeight = headerHeight;
        }
        scrollTarget = SCROLL_BACK_HEADER;
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        // invalidate leads to computeScroll, which applies each scroller step.
        invalidate();
    }

    private void resetFooterHeight() {
        int bottomMargin = footer.getBottomMargin();
        // The footer margin grows when the user pulls up at the bottom, and this animates it back
        // to 0.
        if (bottomMargin > 0) {
            scrollTarget = SCROLL_BACK_FOOTER;
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The first event after a reset seeds lastY, so the next delta starts at 0 instead of
        // jumping.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            // When a finger is added or lifted, tracking restarts so movement does not jump from
            // one finger's position to another's.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                lastY = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // At the top with the header already open or the finger moving down, the damped
                // delta resizes the header (a 36 px move adds 20). Returning true keeps the
                // ScrollView from scrolling its content too.
                if (isTop() && (header.getVisiableHeight() > 0 || deltaY > 0)) {
                    header.setVisiableHeight((int) (deltaY / OFFSET_RADIO) + header.getVisiableHeight());
                    if (pullRefreshEnabled && !refreshing) {
                        if (header.getVisiableHeight() > headerHeight) {
                            header.setState(XListViewHeader.STATE_READY);
                        } else {
                            header.setState(XListViewHeader.STATE_NORMAL);
                        }
                    }
                    return true;
                } else if (isBottom() && (footer.getBottomMargin() > 0 || deltaY < 0)) {
                    int newHeight = (int) (-deltaY / OFFSET_RADIO) + footer.getBottomMargin();
                    if (pullLoadEnabled && !loadingMore) {
                        if (newHeight > PULL_LOAD_MORE_DELTA) {
                            footer.setState(XListViewFooter.STATE_READY);
                        } else {
                            footer.setState(XListViewFooter.STATE_NORMAL);
                        }
                    }
                    footer.setBottomMargin(newHeight);
                }
                break;
            default:
                // Release (UP, CANCEL and others): a header pulled past headerHeight starts a
                // refresh, then resetHeaderHeight settles it at headerHeight or closes it.
                lastY = -1;
                if (isTop()) {
                    if (pullRefreshEnabled && header.getVisiableHeight() > headerHeight && !refreshing) {
                        refreshing = true;
                        header.setState(XListViewHeader.STATE_REFRESHING);
                        if (listener != null) {
                            listener.onScrollEnd();
                        }
                    }
                    resetHeaderHeight();
                }
                if (isBottom()) {
                    // A footer margin over 50 on release starts a load, and the margin then
                    // animates back.
                    if (pullLoadEnabled && footer.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Auto-load fires only while scrolling downward (t > oldt) into the bottom and when no
        // load is already running.
        if (autoLoadEnabled && pullLoadEnabled && !loadingMore && t > oldt && isBottom()) {
            startLoadMore();
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation ends; until then postInvalidate
        // schedules the next frame.
        if (scroller.computeScrollOffset()) {
            if (scrollTarget == SCROLL_BACK_HEADER) {
                header.setVisiableHeight(scroller.getCurrY());
            } else {
                footer.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }
}
