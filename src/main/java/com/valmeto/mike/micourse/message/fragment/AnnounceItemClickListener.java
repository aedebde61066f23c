/*
 * Reacts to a tap on an announcement row only by showing a short toast on the fragment's activity;
 * no other screen is opened.
 */
package com.valmeto.mike.micourse.message.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class AnnounceItemClickListener implements AdapterView.OnItemClickListener {

    private AnnounceFragment fragment;

    AnnounceItemClickListener(AnnounceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        parent.getItemAtPosition(position);
        // 点击公告只提示已阅
        Toast.makeText(fragment.activity, "朕已阅", Toast.LENGTH_SHORT).show();
    }
}
