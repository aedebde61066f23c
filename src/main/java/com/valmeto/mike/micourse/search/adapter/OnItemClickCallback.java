/*
 * Receives the list position of the row whose delete cross was tapped.
 */
package com.valmeto.mike.micourse.search.adapter;

public interface OnItemClickCallback {
    void onItemClick(int position);
}
