/*
 * Handler on the given looper that applies a pick from the edit screen's search dialogs. For a
 * message with what 1, obj must be a SearchEntry; the handler dismisses the open dialog, logs the
 * click, and uses pickerMode, set by the Edit*PickClickListener that opened the dialog, to choose
 * the selected field and input that receive it.
 */
package com.valmeto.mike.micourse.user;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.valmeto.mike.micourse.user.adapter.SearchEntry;

final class UserEditHandler extends Handler {
    private UserEditActivity activity;

    public UserEditHandler(UserEditActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:// an entry was picked; pickerMode tells which field it belongs to
            {
                if (activity.dialog != null) {
                    activity.dialog.dismiss();
                }
                Log.i("USER", "RECEIVE CLICK");
                activity.dialogBuilder.create().dismiss();
                // For example, EditMajorPickClickListener sets mode 2, so a picked entry becomes
                // selectedMajor and its name fills majorInput; other modes leave every field as it
                // was.
                if (activity.pickerMode == 1) {
                    activity.selectedSchool = (SearchEntry) msg.obj;
                    activity.schoolInput.setText(activity.selectedSchool.name);
                } else if (activity.pickerMode == 2) {
                    activity.selectedMajor = (SearchEntry) msg.obj;
                    activity.majorInput.setText(activity.selectedMajor.name);
                } else if (activity.pickerMode == 3) {
                    activity.selectedDegree = (SearchEntry) msg.obj;
                    activity.degreeInput.setText(activity.selectedDegree.name);
                } else if (activity.pickerMode == 4) {
                    activity.selectedGender = (SearchEntry) msg.obj;
                    activity.genderInput.setText(activity.selectedGender.name);
                }
                break;
            }
            default:
                break;
        }
    }
}
