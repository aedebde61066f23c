/*
 * Lets a header above scrollable content collapse by scrolling this layout itself. onLayout finds
 * the draggable view's top offset and stores it as maxScrollY. onMeasure then makes every child
 * taller by that amount. scrollTo keeps the scroll position within [0, maxScrollY].
 * onInterceptTouchEvent takes a gesture from the children only when the header still has room to
 * move. When moving down, it also asks the delegate whether the content is already at its top.
 * onTouchEvent then turns finger movement into scroll changes, and each change is reported to the
 * listener.
 */
package com.valmeto.mike.micourse.widget.ru.noties.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * 可折叠头部的布局：整体先向上滚动，直到拖动视图（如标签栏）到达顶部，之后的手势交给下方内容。
 * The child is laid out taller than this layout by the collapsible distance, so once the header
 * has scrolled away the content still fills the screen.
 */
public class ScrollableLayout extends FrameLayout {

    private View draggableView;
    private CanScrollVerticallyDelegate canScrollVerticallyDelegate;
    private OnScrollChangedListener onScrollChangedListener;

    /**
     * Set only in onLayout. It stays 0 until a draggable view is set and laid out, and at 0
     * children are not stretched and scrollTo pins the position to 0.
     */
    private int maxScrollY;
    private final int touchSlop;
    /**
     * -1 means there is no previous finger position yet; onTouchEvent then takes the current
     * event's Y as the start point.
     */
    private float lastY = -1;
    /**
     * The slop check measures from the down point rather than from the last move, so small moves
     * add up until they pass touchSlop.
     */
    private float downY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The view that stops at the top when the header collapses; the distance from this layout's
     * top to it is how far the layout scrolls.
     */
    public void setDraggableView(View view) {
        draggableView = view;
        requestLayout();
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        canScrollVerticallyDelegate = delegate;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }

    public int getMaxScrollY() {
        return maxScrollY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After the normal pass, each non-GONE child is measured again at the exact width and at
        // height plus maxScrollY. Example: a 1000 px layout with the draggable view at 300 gives
        // 1300 px children, so after scrolling 300 the remaining 1000 still fill the screen.
        if (maxScrollY > 0) {
            int height = getMeasuredHeight() + maxScrollY;
            int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                            childHeightSpec);
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int newMax = draggableView == null ? 0 : topInLayout(draggableView);
        // Measuring already ran with the old value, so a changed maximum clamps the current scroll
        // and posts another layout pass that measures with the new one. That pass finds the same
        // value and stops, unless the draggable view's top moves again.
        if (newMax != maxScrollY) {
            maxScrollY = newMax;
            if (getScrollY() > maxScrollY) {
                scrollTo(0, maxScrollY);
            }
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    // top of the view measured in this layout's content coordinates
    private int topInLayout(View view) {
        int top = 0;
        View current = view;
        // Adds each ancestor's top offset until this layout is reached. If the chain ends without
        // reaching this layout, the view is not inside it and 0 is returned.
        while (current != null && current != this) {
            top += current.getTop();
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return current == this ? top : 0;
    }

    @Override
    public void scrollTo(int x, int y) {
        // x is always forced to 0 and y is kept within [0, maxScrollY]. Example: with a maximum of
        // 300, y = -20 becomes 0 and y = 450 becomes 300.
        int clamped = Math.max(0, Math.min(y, maxScrollY));
        super.scrollTo(0, clamped);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(t, oldt);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Reports that it can scroll if either this layout has room left in that direction or the
        // delegate says the content does.
        if (direction < 0) {
            return getScrollY() > 0 || contentCanScroll(direction);
        }
        return getScrollY() < maxScrollY || contentCanScroll(direction);
    }

    private boolean contentCanScroll(int direction) {
        return canScrollVerticallyDelegate != null && canScrollVerticallyDelegate.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    // 手指上移：头部未完全收起时由本布局滚动
                    if (dy < 0 && getScrollY() < maxScrollY) {
                        dragging = true;
                    }
                    // 手指下移：内容已到顶时由本布局展开头部
                    if (dy > 0 && getScrollY() > 0 && !contentCanScroll(-1)) {
                        dragging = true;
                    }
                    if (dragging) {
                        // Restarts the tracking point where interception begins, so the first move
                        // in onTouchEvent does not jump by the slop distance.
                        lastY = ev.getY();
                    }
                }
                break;
            // UP, CANCEL and any other action end the intercept state.
            default:
                dragging = false;
                break;
        }
        // Once this returns true, the rest of the gesture comes to onTouchEvent instead of the
        // children.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A DOWN reaches here when no child consumed it; returning true keeps the
                // following moves coming to this layout.
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) {
                    lastY = ev.getY();
                }
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // Moving the finger up gives a negative dy, which raises scrollY and collapses the
                // header. Example: lastY 500, new Y 480, scrollY 100 gives scrollTo(0, 120), and
                // the result is still clamped.
                scrollTo(0, (int) (getScrollY() - dy));
                return true;
            default:
                // The gesture is over, so the next move must seed lastY again.
                lastY = -1;
                dragging = false;
                return true;
        }
    }
}
