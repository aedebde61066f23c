/*
 * Opens PreferActivity in its second mode and hands it the fragment's cached page entries.
 */
package com.valmeto.mike.micourse.main.home;

import android.content.Intent;
import android.view.View;

final class PreferBrowseClickListener implements View.OnClickListener {

    private HomeFragment fragment;

    PreferBrowseClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // A null or empty cache makes the tap do nothing, so the screen never opens without
        // columns. The ArrayList is passed as a Serializable extra.
        if (fragment.cachedEntries == null || fragment.cachedEntries.size() == 0) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(PreferActivity.EXTRA_TYPE, PreferActivity.TYPE_SECOND);
        intent.putExtra(PreferActivity.EXTRA_COLUMN, fragment.cachedEntries);
        intent.setClass(fragment.activity, PreferActivity.class);
        fragment.startActivity(intent);
    }

}
