/*
 * On a failed comment post, shows a toast and re-enables the send button that
 * SendCommentClickListener disabled. The text stays in the box, so the user can try again.
 */
package com.valmeto.mike.micourse.document.info.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class SendCommentErrorListener implements Response.ErrorListener {

    private DocumentCommentActivity hostActivity;

    SendCommentErrorListener(DocumentCommentActivity host) {
        this.hostActivity = host;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (hostActivity.progressBar != null) {
            ToastUtil.show(hostActivity, hostActivity.getString(2131165290));
            hostActivity.sendButton.setEnabled(true);
        }
    }
}
