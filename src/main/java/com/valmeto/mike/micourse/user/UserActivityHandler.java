/*
 * Handler on the given looper that applies a pick from the profile screen's search dialogs. A
 * message with what 1 carries the chosen SearchEntry in obj; after currentDialog is dismissed,
 * initialValue, set by the click listener that opened the dialog, picks the field and text view
 * that receive it.
 */
package com.valmeto.mike.micourse.user;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.valmeto.mike.micourse.user.adapter.SearchEntry;

final class UserActivityHandler extends Handler {
    private UserActivity activity;

    public UserActivityHandler(UserActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:// an entry was picked; initialValue tells which field it belongs to
            {
                // The null check lets a pick arrive before any dialog was recorded.
                if (activity.currentDialog != null) {
                    activity.currentDialog.dismiss();
                }
                // For example, after ProfileGenderPickListener sets 4, a picked entry lands in
                // selectedGender and its name in genderEdit; a value outside 1 to 4 stores
                // nothing.
                if (activity.initialValue == 1) {
                    activity.selectedSchool = (SearchEntry) msg.obj;
                    activity.schoolEdit.setText(activity.selectedSchool.name);
                } else if (activity.initialValue == 2) {
                    activity.selectedLevel = (SearchEntry) msg.obj;
                    activity.majorEdit.setText(activity.selectedLevel.name);
                } else if (activity.initialValue == 3) {
                    activity.selectedIdentity = (SearchEntry) msg.obj;
                    activity.degreeEdit.setText(activity.selectedIdentity.name);
                } else if (activity.initialValue == 4) {
                    activity.selectedGender = (SearchEntry) msg.obj;
                    activity.genderEdit.setText(activity.selectedGender.name);
                }
                break;
            }
            default:
                break;
        }
    }
}
