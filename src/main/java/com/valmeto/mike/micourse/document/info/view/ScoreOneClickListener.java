/*
 * Submits a rating of 1 when its button is clicked, if a user is logged in; otherwise it asks the
 * user to log in.
 */
package com.valmeto.mike.micourse.document.info.view;

import android.app.Activity;
import android.view.View;

import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class ScoreOneClickListener implements View.OnClickListener {
    private DocumentRateView rateView;

    ScoreOneClickListener(DocumentRateView rateView) {
        this.rateView = rateView;
    }

    @Override
    public final void onClick(View view) {
        // myScore is set before the login check, so it holds 1 even when nothing is sent.
        rateView.myScore = 1;
        // The view's context must be an Activity whose application is MyApplication, or these
        // casts throw.
        if (((MyApplication) ((Activity) rateView.context).getApplication()).getLoginUserId() != null) {
            System.out.println("docid: " + rateView.docId + "score: " + String.valueOf(rateView.myScore));
            rateView.rateRepository.score(rateView.docId, rateView.myScore, rateView.rateListener, rateView.rateErrorListener);
        } else {
            ToastUtil.show(rateView.context, R.string.need_rate_login);
        }
    }
}
