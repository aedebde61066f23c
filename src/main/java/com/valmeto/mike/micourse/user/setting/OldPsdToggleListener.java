/*
 * Same toggle as for the new password, but acting on the old-password field, its icon and
 * oldPsdVisible.
 */
package com.valmeto.mike.micourse.user.setting;

import android.graphics.BitmapFactory;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.valmeto.mike.micourse.R;

final class OldPsdToggleListener implements View.OnClickListener {
    private ChangePsdActivity activity;

    OldPsdToggleListener(ChangePsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any value other than 2, including the starting 1, leads to the shown branch.
        if (activity.oldPsdVisible == 2) {
            activity.oldPsdVisible = 1;
            activity.oldPsdToggle.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.psd_invisible));
            activity.oldPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            activity.oldPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // The cursor goes to the trimmed length. For " pass" that is 4, just before the last
            // character.
            int pos = activity.oldPasswordEdit.getText().toString().trim().length();
            activity.oldPasswordEdit.setSelection(pos);
        } else {
            activity.oldPsdVisible = 2;
            activity.oldPsdToggle.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.psd_visible));
            activity.oldPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            activity.oldPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            int pos = activity.oldPasswordEdit.getText().toString().trim().length();
            activity.oldPasswordEdit.setSelection(pos);
        }
    }
}
