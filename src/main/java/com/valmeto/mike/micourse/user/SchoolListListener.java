/*
 * Turns the category list from the request in UserEditActivity.onCreate into id-and-name search
 * entries. It appends them to the activity's schoolOptions, which both the school picker and
 * loadMajors' name lookup use.
 */
package com.valmeto.mike.micourse.user;

import android.util.Log;

import com.android.volley.Response;
import com.valmeto.mike.micourse.school.Category;
import com.valmeto.mike.micourse.user.adapter.SearchEntry;

import java.util.List;

final class SchoolListListener implements Response.Listener {
    private UserEditActivity activity;

    SchoolListListener(UserEditActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        // The response must be a List of Category, and each item becomes one entry in the same
        // order.
        List<Category> items = (List<Category>) response;
        int length = items.size();
        Log.i("USER", "SCHOOL_LENGTH" + length);
        SearchEntry tempEntry;
        for (int i = 0; i < length; i++) {
            tempEntry = new SearchEntry(items.get(i).id, items.get(
                    i).name);
            activity.schoolOptions.add(tempEntry);
        }
    }
}
