/*
 * A ListView with pull-down-to-refresh and pull-up-to-load-more. onTouchEvent turns vertical drags
 * into a header height at the top or a footer bottom margin at the bottom, dividing the finger
 * movement by 1.8 for resistance. On release it calls XListViewListener.onRefresh or onLoadMore if
 * the pull passed the header's measured height or 50 px. It then starts a Scroller that
 * computeScroll plays back to shrink the header or footer. The caller ends the work with
 * stopRefresh or stopLoadMore: refreshing holds the header at full height and loadingMore blocks
 * another load-more until then.
 */
package com.valmeto.mike.micourse.widget.refreshList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;

/**
 * 下拉刷新列表
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * -1 means no gesture is being tracked; onTouchEvent seeds it from the first event and resets
     * it to -1 on any action other than down or move.
     */
    private float lastY = -1; // save event y
    private Scroller scroller; // used for scroll back
    /**
     * Holds the caller's listener, because this view registers itself as the real scroll listener
     * in initView and forwards events here.
     */
    private OnScrollListener scrollListener; // user's scroll listener

    // the interface to trigger refresh and load more.
    private XListViewListener xListViewListener;

    // 是否激活下拉刷新
    private boolean pullRefreshEnabled = true;
    // 是否激活上拉加载
    private boolean pullLoadEnabled;
    // 是否正在加载更多
    private boolean loadingMore;
    // 列表项总数
    private int totalItemCount;
    // 是否已经请求刷新
    private boolean refreshing = false;
    /**
     * The header is added as the list's first header view, so list position 0 is the header and
     * getFirstVisiblePosition() == 0 means it can be pulled.
     */
    private XListViewHeader header;
    /**
     * Package-private so LayoutReadyListener can read its height once laid out.
     */
    RelativeLayout headerContent;
    private TextView refreshTimeView;
    /**
     * Full header content height, 0 until the first layout; pulling the header taller than this
     * arms a refresh.
     */
    int headerHeight;

    /**
     * Tell computeScroll whether the running scroller animation drives the header's height or the
     * footer's bottom margin.
     */
    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_BACK_FOOTER = 1;
    private static final int SCROLL_DURATION = 400; // scroll back duration
    private static final int PULL_LOAD_MORE_DELTA = 50; // when pull up > 50px at bottom, trigger load more.
    private static final float OFFSET_RADIO = 1.8f; // support iOS like pull feature.
    public XListView(Context context) {
        super(context);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Shared by all three constructors; the footer is only created here and is added to the list
     * the first time setAdapter runs.
     */
    private void initView(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // Calls the superclass directly because this class's own setOnScrollListener only stores
        // the caller's listener.
        super.setOnScrollListener(this);

        header = new XListViewHeader(context);
        headerContent = (RelativeLayout) header.findViewById(R.id.xlistview_header_content);
        refreshTimeView = (TextView) header.findViewById(R.id.xlistview_header_time);
        addHeaderView(header);

        footer = new XListViewFooter(context);
        // headerContent has no height before layout, so headerHeight is filled in by
        // LayoutReadyListener after the first layout pass.
        header.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
    }

    private boolean footerAdded = false;

    @Override
    public void setAdapter(ListAdapter adapter) {
        // footerAdded keeps repeated setAdapter calls from adding the footer more than once.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footer);
        }
        super.setAdapter(adapter);
    }

    /**
     * 激活下拉刷新
     */
    public void setPullRefreshEnable(boolean enable) {
        // Only the header content is hidden; drags still resize the header, but no ready state or
        // refresh happens while this is false.
        pullRefreshEnabled = enable;
        if (!pullRefreshEnabled) {
            headerContent.setVisibility(INVISIBLE);
        } else {
            headerContent.setVisibility(VISIBLE);
        }
    }

    /**
     * 激活上拉加载
     */
    public void setPullLoadEnable(boolean enable) {
        // Enabling also clears loadingMore and resets the footer hint, so a pending load no longer
        // blocks a new one; disabling hides the footer and removes its tap handler.
        pullLoadEnabled = enable;
        if (!pullLoadEnabled) {
            footer.hide();
            footer.setOnClickListener(null);
        } else {
            loadingMore = false;
            footer.show();
            footer.setState(XListViewFooter.STATE_NORMAL);
            footer.setOnClickListener(new LoadMoreClickListener(this));
        }
    }

    /**
     * Acts only while a refresh runs; clearing refreshing before resetHeaderHeight lets the header
     * scroll all the way back to 0.
     */
    public final void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            resetHeaderHeight();
        }
    }

    /**
     * Puts the footer back to its normal hint so it can be pulled or tapped again.
     */
    public final void stopLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            footer.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    public void setRefreshTime(String time) {
        refreshTimeView.setText(time);
    }

    /**
     * Animates the header back after a drag or a refresh. While refreshing, a header taller than
     * headerHeight shrinks to exactly headerHeight and a shorter one stays as is; otherwise it
     * shrinks to 0. E.g. headerHeight 120 and visible 200: refreshing scrolls by -80 to 120, not
     * refreshing scrolls by -200 to 0.
     */
    private void resetHeaderHeight() {
        int height = header.getVisiableHeight();
        if (height == 0) // not visible.
        {
            return;
        }
        // refreshing and header isn't shown fully. do nothing.
        if (refreshing && height <= headerHeight) {
            return;
        }
        int finalHeight = 0; // default: scroll back to dismiss header.
        // is refreshing, just scroll back to show all the header.
        if (refreshing && height > headerHeight) {
            finalHeight = headerHeight;
        }
        // Set before startScroll so the frames computeScroll produces go to the header height.
        scrollTarget = SCROLL_BACK_HEADER;
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        // trigger computeScroll
        invalidate();
    }

    /**
     * Package-private for LoadMoreClickListener; loadingMore is set before the callback, so a
     * listener that calls stopLoadMore synchronously still resets the footer.
     */
    final void startLoadMore() {
        loadingMore = true;
        footer.setState(XListViewFooter.STATE_LOADING);
        if (xListViewListener != null) {
            xListViewListener.onLoadMore();
        }
    }

    private XListViewFooter footer;
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds lastY when no earlier event of this gesture set it, so the first move gives a
        // delta from a real position instead of from -1.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Finger movement since the previous event, positive when moving down; lastY is
                // advanced right after so deltas never accumulate twice.
                final float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Header branch: the header row is visible and either the header is already open
                // or the finger moves down.
                if (getFirstVisiblePosition() == 0 && (header.getVisiableHeight() > 0 || deltaY > 0)) {
                    // the first item is showing, header has shown or pull down.
                    int newHeight = (int) (deltaY / OFFSET_RADIO) + header.getVisiableHeight();
                    // With the 1.8 resistance a 90 px drag adds 50 px; a negative result is
                    // clamped to 0 inside setVisiableHeight.
                    header.setVisiableHeight(newHeight);
                    if (pullRefreshEnabled && !refreshing) {
                        // This reads the laid-out height, which can lag the value just set by one
                        // layout pass.
                        if (header.getVisiableHeight() > headerHeight) {
                            header.setState(XListViewHeader.STATE_READY);
                        } else {
                            header.setState(XListViewHeader.STATE_NORMAL);
                        }
                    }
                    // Keeps the list pinned to the top so the drag grows the header instead of
                    // scrolling rows.
                    setSelection(0); // scroll to top each time
                } else if (getLastVisiblePosition() == totalItemCount - 1 && (footer.getBottomMargin() > 0 || deltaY < 0)) {
                    // last item, already pulled up or want to pull up.
                    int newHeight = (int) (-deltaY / OFFSET_RADIO) + footer.getBottomMargin();
                    // update footer's height
                    if (pullLoadEnabled && !loadingMore) {
                        // The finger has to move over 90 px up in total (50 × 1.8) to pass the
                        // threshold; e.g. a 100 px upward move from margin 0 gives (int)(100 /
                        // 1.8) = 55, so READY.
                        if (newHeight > PULL_LOAD_MORE_DELTA) { // height enough to invoke load more.
                            footer.setState(XListViewFooter.STATE_READY);
                        } else {
                            footer.setState(XListViewFooter.STATE_NORMAL);
                        }
                    }
                    // setBottomMargin ignores negative values, so dragging back down past 0 leaves
                    // the last non-negative margin in place.
                    footer.setBottomMargin(newHeight);
                }
                break;

            // Up, cancel or any other action ends the gesture and settles the header and footer.
            default:
                // reset
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // invoke refresh
                    if (pullRefreshEnabled && header.getVisiableHeight() > headerHeight) {
                        // Armed only by releasing with the header taller than headerHeight;
                        // resetHeaderHeight below then settles it at exactly headerHeight.
                        refreshing = true;
                        header.setState(XListViewHeader.STATE_REFRESHING);
                        if (xListViewListener != null) {
                            xListViewListener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == totalItemCount - 1) {
                    // invoke load more.
                    if (pullLoadEnabled && !loadingMore && footer.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
                        // The 50 px test uses the footer margin at release, so a pull that shrank
                        // back below the threshold does not load.
                        startLoadMore();
                    }
                    // scroll bottom
                    int bottomMargin = footer.getBottomMargin();
                    // The footer margin always animates back to 0 on release, whether or not a
                    // load started.
                    if (bottomMargin > 0) {
                        scrollTarget = SCROLL_BACK_FOOTER;
                        scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
                        invalidate();
                    }
                }
                break;
        }
        // The event still reaches ListView so ordinary scrolling, flinging and item clicks keep
        // working.
        return super.onTouchEvent(ev);
    }

    private int scrollTarget;

    /**
     * 实现这个方法来进行 滚动回弹
     */
    @Override
    public void computeScroll() {
        // Each frame applies the scroller's current value to the header or footer and schedules
        // another frame until the scroll finishes.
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

    /**
     * Stores the listener instead of registering it, so this view stays the registered listener
     * and totalItemCount stays current.
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Cached for onTouchEvent, which detects the bottom by comparing getLastVisiblePosition
        // with totalItemCount - 1; header and footer views count as items.
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public void setXListViewListener(XListViewListener l) {
        xListViewListener = l;
    }

    /**
     * Takes any XListViewFooter state constant, e.g. STATE_NO_DATA to show neither hint nor
     * progress.
     */
    public void setFooterState(int state) {
        footer.setState(state);
    }

    public View getFooter() {
        return footer;
    }
}
