/*
 * Posts the typed comment, but only for a logged-in user with non-blank text; otherwise it shows a
 * toast.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.view.View;

import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class SendCommentClickListener implements View.OnClickListener {

    private DocumentCommentActivity hostActivity;

    SendCommentClickListener(DocumentCommentActivity host) {
        this.hostActivity = host;
    }

    @Override
    public final void onClick(View v) {
        MyApplication app = (MyApplication) hostActivity.getApplication();
        if (app.getLoginUserId()!=null){
            String content = hostActivity.inputText.getText().toString();
            // Whitespace-only input is rejected, but accepted text is sent untrimmed.
            if (content.trim().equals("")) {
                ToastUtil.show(hostActivity, hostActivity.getString(2131165315));
            } else {
                // Stays disabled until SendCommentSuccessListener or SendCommentErrorListener
                // re-enables it, so a second tap cannot post the same comment again while the
                // request is pending.
                hostActivity.sendButton.setEnabled(false);
                hostActivity.documentRepository.comment(hostActivity.documentId, content, hostActivity.sendListener, hostActivity.sendErrorListener);
            }
        }else {
            ToastUtil.show(hostActivity, 2131165314);
        }


    }
}
