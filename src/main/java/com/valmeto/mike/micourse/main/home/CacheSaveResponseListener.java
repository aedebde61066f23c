/*
 * Handles a fetched list of page entries by refilling the fragment's cachedEntries in place and
 * serializing that list to the fragment's cache file. It then rebinds the top items.
 */
package com.valmeto.mike.micourse.main.home;

import android.util.Log;

import com.android.volley.Response;
import com.valmeto.mike.micourse.main.PageInfo;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

final class CacheSaveResponseListener implements Response.Listener<ArrayList<PageInfo>> {
    private HomeFragment fragment;

    CacheSaveResponseListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(ArrayList<PageInfo> response) {
        fragment.cachedEntries.clear();
        fragment.cachedEntries.addAll(response);
        // Any write failure is only logged. The in-memory list stays updated and bindTopItems
        // still runs, so the cache file may fall behind what is shown.
        try (FileOutputStream  fs = new FileOutputStream(fragment.cacheFile);
             ObjectOutputStream os = new ObjectOutputStream(fs)) {
            os.writeObject(fragment.cachedEntries);
        } catch (Exception ex) {
            Log.i("FILE", "不能写入");
        }
        fragment.bindTopItems();
    }
}
