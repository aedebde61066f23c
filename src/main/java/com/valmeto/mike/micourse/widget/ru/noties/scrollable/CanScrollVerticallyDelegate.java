package com.valmeto.mike.micourse.widget.ru.noties.scrollable;

/**
 * Tells ScrollableLayout whether the content below its header can still scroll in a direction
 * (negative: up, positive: down), so the layout knows when to take the gesture back.
 */
public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
