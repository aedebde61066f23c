/*
 * Callback taking a page position; the pager's page click listener calls it with the current
 * position.
 */
package com.valmeto.mike.micourse.widget;

public interface OnPageSelectedListener {
    void onPageSelected(int position);
}
