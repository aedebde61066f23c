/*
 * Volley success callback on the profile screen: it rebuilds levelItems from the School list in
 * the response, then shows levelDialog, creating it only on first use.
 */
package com.valmeto.mike.micourse.user;

import com.android.volley.Response;
import com.valmeto.mike.micourse.school.School;
import com.valmeto.mike.micourse.user.adapter.SearchEntry;

import java.util.List;

final class CollegeListListener implements Response.Listener {

    private UserActivity activity;

    CollegeListListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        List<School> levels = (List<School>) response;
        int levelSize = levels.size();
        // Clearing first keeps repeated loads from stacking duplicate entries in levelItems.
        activity.levelItems.clear();
        for (int i = 0; i < levelSize; i++) {
            activity.levelItems.add(new SearchEntry(levels.get(i).id, levels.get(i).name));
        }
        // The dialog is built once and reused on later loads.
        if (activity.levelDialog == null) {
            activity.levelDialog = UserActivity.createSearchDialog(
                    activity, activity.levelItems, "请输入院系的名字", false);
        }
        UserActivity.showCurrentDialog(activity, activity.levelDialog);
    }
}
