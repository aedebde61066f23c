/*
 * After a comment is posted, clears the input, hides the keyboard, reloads the list and re-enables
 * sending, but only once progressBar is bound.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.Response;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class SendCommentSuccessListener implements Response.Listener {

    private DocumentCommentActivity hostActivity;


    SendCommentSuccessListener(DocumentCommentActivity hostActivity) {
        this.hostActivity = hostActivity;
    }

    @Override
    public final void onResponse(Object response) {
        if (hostActivity.progressBar != null) {
            ToastUtil.show(hostActivity, hostActivity.getString(2131165316));
            hostActivity.inputText.setText("");
            hostActivity.inputText.clearFocus();
            InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            hostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            imm.hideSoftInputFromWindow(hostActivity.inputText.getWindowToken(), 0);
            // Fetches the list again so the new comment appears; the list contents are replaced
            // rather than the comment being inserted locally.
            hostActivity.reloadComments();
            hostActivity.sendButton.setEnabled(true);
        }

    }
}
