/*
 * On click, cancels any running BindPhoneActivity countdown, schedules a new one that ticks every
 * second starting now, and then asks the activity to send the verification code.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.view.View;

final class SendCodeClickListener implements View.OnClickListener {

    private BindPhoneActivity activity;

    SendCodeClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Cancelling first stops two tasks from ticking the same countdown at once.
        if (activity.timerTask != null)
            activity.timerTask.cancel();

        activity.timerTask = new BindPhoneCountdownTask(activity, (byte) 0);

        activity.timer.schedule(activity.timerTask, 0, 1000);

        activity.sendVerifyCode();
    }
}
