/*
 * Opens PreferActivity in its third mode and hands it the fragment's cached page entries.
 */
package com.valmeto.mike.micourse.main.home;

import android.content.Intent;
import android.view.View;

final class PreferEditClickListener implements View.OnClickListener {
    private HomeFragment fragment;

    PreferEditClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Like the browse and open listeners, this returns early on a null or empty cache, so no
        // empty list is ever sent.
        if (fragment.cachedEntries == null || fragment.cachedEntries.size() == 0) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(PreferActivity.EXTRA_TYPE, PreferActivity.TYPE_THIRD);
        intent.putExtra(PreferActivity.EXTRA_COLUMN, fragment.cachedEntries);
        intent.setClass(fragment.activity, PreferActivity.class);
        fragment.startActivity(intent);
    }

}
