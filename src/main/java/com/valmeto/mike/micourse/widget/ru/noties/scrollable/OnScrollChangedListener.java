package com.valmeto.mike.micourse.widget.ru.noties.scrollable;

/**
 * Called by ScrollableLayout each time its own scroll position changes.
 */
public interface OnScrollChangedListener {
    void onScrollChanged(int top, int oldTop);
}
