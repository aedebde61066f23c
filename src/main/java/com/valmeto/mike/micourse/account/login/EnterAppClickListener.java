/*
 * On a click on the last intro page, starts MainActivity, finishes the hosting activity, then
 * empties the adapter's page list and notifies the adapter so the pager drops its pages.
 */
package com.valmeto.mike.micourse.account.login;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.main.MainActivity;

final class EnterAppClickListener implements View.OnClickListener{
    private ViewPagerAdapter adapter;
    EnterAppClickListener(ViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, MainActivity.class);
        adapter.activity.startActivity(intent);
        adapter.activity.finish();
        adapter.views.clear();
        adapter.notifyDataSetChanged();
    }
}
