/*
 * Volley success callback that appends one SearchEntry per Category in the response to
 * schoolItems, which SchoolPickClickListener uses to build schoolDialog. Entries are appended
 * without clearing the list, so a second response adds its entries after the first.
 */
package com.valmeto.mike.micourse.user;

import com.android.volley.Response;
import com.valmeto.mike.micourse.school.Category;
import com.valmeto.mike.micourse.user.adapter.SearchEntry;

import java.util.List;

final class SchoolListLoadListener implements Response.Listener {
    private UserActivity activity;

    SchoolListLoadListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        List<Category> schools = (List<Category>) response;
        int schoolSize = schools.size();
        for (int i = 0; i < schoolSize; i++) {
            SearchEntry school = new SearchEntry(schools.get(i).id, schools.get(i).name);
            activity.schoolItems.add(school);
        }
    }
}
