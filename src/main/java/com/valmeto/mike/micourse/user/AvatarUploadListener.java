/*
 * Receives the uploaded avatar's URL and stores it in the activity, where SaveClickListener puts
 * it into the profile form. If a profile save has already succeeded (saved is true), it rebuilds
 * the same form from the input fields and sends a second update so the new avatar URL reaches the
 * server. It then clears saved.
 */
package com.valmeto.mike.micourse.user;

import com.android.volley.Response;
import com.valmeto.mike.micourse.user.api.ProfileForm;
import com.valmeto.mike.micourse.user.api.UserApiImpl;

final class AvatarUploadListener implements Response.Listener{
    private UserEditActivity activity;

    AvatarUploadListener(UserEditActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o) {
        // The response object is cast to a String holding the avatar URL, so any other response
        // type fails the cast.
        String avatarUrl = (String) o;
        activity.avatarUrl = avatarUrl;
        // Only SaveSuccessListener sets saved, so an upload that finishes before any save just
        // records the URL for the next save.
        if (activity.saved) {
            ProfileForm request = new ProfileForm();
            // The validation and field copying are the same as in SaveClickListener: a nickname
            // that is empty or only whitespace cancels the update with a toast.
            if (activity.nicknameInput.getText() != null
                    && activity.nicknameInput.getText().toString().trim().length() > 0) {
                activity.nickname = activity.nicknameInput.getText().toString().trim();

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

            if (request != null) {
                UserApiImpl.create(activity.getApplicationContext()).updateProfile(request, new SaveSuccessListener(activity, request),
                        new SaveErrorListener(activity));
            }

        }
        // Cleared on every response, including when no update was sent because the nickname was
        // empty.
        activity.saved = false;
    }
}
