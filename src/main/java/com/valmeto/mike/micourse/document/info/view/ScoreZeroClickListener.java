/*
 * Submits a rating of 0 when its button is clicked, provided MyApplication reports a logged-in
 * user id; otherwise it shows the login prompt.
 */
package com.valmeto.mike.micourse.document.info.view;

import android.app.Activity;
import android.view.View;

import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class ScoreZeroClickListener implements View.OnClickListener {
    private DocumentRateView rateView;

    ScoreZeroClickListener(DocumentRateView rateView) {
        this.rateView = rateView;
    }

    @Override
    public final void onClick(View view) {
        rateView.myScore = 0;
        // Like the other score listeners, this relies on the view's context being an Activity
        // whose application is MyApplication.
        if (((MyApplication) ((Activity) rateView.context).getApplication()).getLoginUserId() != null) {
            rateView.rateRepository.score(rateView.docId, rateView.myScore, rateView.rateListener, rateView.rateErrorListener);
        } else {
            ToastUtil.show(rateView.context, R.string.need_rate_login);
        }
    }
}
