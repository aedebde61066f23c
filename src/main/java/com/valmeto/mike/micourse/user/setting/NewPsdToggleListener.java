/*
 * Toggles the new-password field between masked and shown. It flips the activity's newPsdVisible
 * between 1 and 2 and swaps the icon to match.
 */
package com.valmeto.mike.micourse.user.setting;

import android.graphics.BitmapFactory;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.valmeto.mike.micourse.R;

final class NewPsdToggleListener implements View.OnClickListener {
    private ChangePsdActivity activity;

    NewPsdToggleListener(ChangePsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.newPsdVisible == 2) {
            activity.newPsdVisible = 1;
            activity.newPsdToggle.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.psd_invisible));
            // Both the input type and the transformation method are set; the transformation method
            // decides whether characters are drawn as dots.
            activity.newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            activity.newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Puts the cursor at the trimmed length, which is the end only when the text has no
            // surrounding spaces. For "  ab" it lands at 2, before the last two characters.
            int pos = activity.newPasswordEdit.getText().toString().trim().length();
            activity.newPasswordEdit.setSelection(pos);
        } else {
            activity.newPsdVisible = 2;
            activity.newPsdToggle.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.psd_visible));
            activity.newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            int pos = activity.newPasswordEdit.getText().toString().trim().length();
            activity.newPasswordEdit.setSelection(pos);
        }
    }
}
