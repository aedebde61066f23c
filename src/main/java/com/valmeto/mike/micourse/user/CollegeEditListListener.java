/*
 * Volley success callback on the edit screen: it replaces yearOptions with one SearchEntry per
 * School (id and name) from the response, then opens the search dialog over that list with a
 * department-name hint and the flag false.
 */
package com.valmeto.mike.micourse.user;

import com.android.volley.Response;
import com.valmeto.mike.micourse.school.School;
import com.valmeto.mike.micourse.user.adapter.SearchEntry;

import java.util.List;

final class CollegeEditListListener implements Response.Listener{

    private UserEditActivity activity;

    CollegeEditListListener(UserEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        List<School> levels= (List<School>) response;
        int levelSize = levels.size();
        activity.yearOptions.clear();
        for (int i = 0; i < levelSize; i++) {
            activity.yearOptions.add(new SearchEntry(levels.get(i).id, levels.get(i).name));
        }
        activity.showSearchDialog(activity.yearOptions, "请输入院系的名字", false);
    }
}
