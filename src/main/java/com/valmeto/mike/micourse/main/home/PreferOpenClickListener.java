/*
 * Opens PreferActivity in its first mode with the cached entries. Here the target class is set in
 * the Intent constructor, not with setClass.
 */
package com.valmeto.mike.micourse.main.home;

import android.content.Intent;
import android.view.View;

final class PreferOpenClickListener implements View.OnClickListener {
    private HomeFragment fragment;

    PreferOpenClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // A missing or empty cache turns the tap into a no-op.
        if (fragment.cachedEntries == null || fragment.cachedEntries.size() == 0) {
            return;
        }

        Intent intent = new Intent(fragment.activity, PreferActivity.class);
        intent.putExtra(PreferActivity.EXTRA_TYPE, PreferActivity.TYPE_FIRST);
        intent.putExtra(PreferActivity.EXTRA_COLUMN, fragment.cachedEntries);
        fragment.startActivity(intent);
    }
}
