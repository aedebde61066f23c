/*
 * Click handler for the school field on the edit screen: pickerMode 1 makes UserEditHandler put
 * the next pick into selectedSchool and schoolInput.
 */
package com.valmeto.mike.micourse.user;

import android.view.View;

final class EditSchoolPickClickListener implements View.OnClickListener {
    private UserEditActivity activity;

    EditSchoolPickClickListener(UserEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.pickerMode = 1;
        activity.showSearchDialog(activity.schoolOptions, "请输入学校的名字", true);
    }
}
