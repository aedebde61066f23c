/*
 * Reports a tag search's total match count to the host screen.
 */
package com.valmeto.mike.micourse.search.fragment;

public interface TagSearchCallback {
    void onCountLoaded(int count);
}
