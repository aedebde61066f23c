/*
 * Handles the save button. It copies the edit fields and the current selections into a new
 * ProfileForm and sends it through UserApiImpl.updateProfile, and SaveSuccessListener or
 * SaveErrorListener handles the reply. A blank nickname stops the save with a toast and no
 * request.
 */
package com.valmeto.mike.micourse.user;

import android.view.View;

import com.valmeto.mike.micourse.user.api.ProfileForm;
import com.valmeto.mike.micourse.user.api.UserApiImpl;

final class SaveClickListener implements View.OnClickListener {
    private UserEditActivity activity;

    SaveClickListener(UserEditActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ProfileForm request = new ProfileForm();
        // Because the text is trimmed, a nickname made only of spaces counts as empty.
        if (activity.nicknameInput.getText() != null
                && activity.nicknameInput.getText().toString().trim().length() > 0) {
            activity.nickname = activity.nicknameInput.getText().toString().trim();

            // Each text is copied to the activity before use, so a null text keeps the previous
            // activity value, and that older value is still sent.
            if (activity.signatureInput.getText() != null) {
                activity.signature = activity.signatureInput.getText().toString().trim();
            }
            if (activity.hobbyInput.getText() != null) {
                activity.hobby = activity.hobbyInput.getText().toString().trim();
            }
            if (activity.birthdayInput.getText() != null) {
                activity.birthday = activity.birthdayInput.getText().toString().trim();
            }

            //将数据保存在request中
            if (activity.selectedDegree != null) {
                // Each choice is added only when it has been set; with no selection, the matching
                // form field is left unset.
                request.setDegree(activity.selectedDegree.id);
            }
            request.setNickName(activity.nickname);
            if (activity.selectedSchool != null) {
                request.setSchoolId(activity.selectedSchool.id);
            }
            if (activity.selectedMajor != null) {
                request.setDepartmentId(activity.selectedMajor.id);
            }

            if (activity.hobby != null) {
                request.setIntroduce(activity.hobby);
            }
            // AvatarUploadListener fills avatarUrl; while it is null, no icon URL is sent.
            if (activity.avatarUrl != null) {
                request.setIconUrl(activity.avatarUrl);
            }
            if (activity.selectedGender != null) {
                request.sex = activity.selectedGender.id;
            }

            if (activity.birthday != null) {
                request.setBirthday(activity.birthday);
            }
            if (activity.signature != null) {
                request.email = activity.signature;
            }

        } else {
            request = null;
            activity.showToast("昵称不能为空");
        }

        // request is null only in the blank-nickname branch, so this check guards the network
        // call.
        if (request != null) {
            UserApiImpl.create(activity.getApplicationContext()).updateProfile(request, new SaveSuccessListener(activity,request),
                    new SaveErrorListener(activity));
        }

    }
}
