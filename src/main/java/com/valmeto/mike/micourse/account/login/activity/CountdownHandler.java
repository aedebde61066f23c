/*
 * Handles each countdown tick on the given looper. A message with what 1 lowers
 * BindPhoneActivity.countdown by one and redraws codeTimerView with the new number.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handles the message for the count down task.
 *
 */
final class CountdownHandler extends Handler {
    private BindPhoneActivity activity;

    public CountdownHandler(BindPhoneActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                activity.countdown--;
                // At zero or below, the activity's finish hook runs, the timer task is cancelled
                // so it schedules no more ticks, and the view is set to 0 so it never shows a
                // negative value. For example, a countdown of 1 becomes 0 and ends the count,
                // while 5 becomes 4 and is only redrawn.
                if (activity.countdown <= 0) {
                    BindPhoneActivity.onCountdownFinished(activity);

                    activity.timerTask.cancel();
                    activity.codeTimerView.setNumber(0);
                    activity.codeTimerView.invalidate();
                } else {
                    activity.codeTimerView.setNumber(activity.countdown);
                    activity.codeTimerView.invalidate();
                }
                break;
        }
    }
}
