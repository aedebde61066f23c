/*
 * Runs the resend countdown on the registration screen: each message whose what is 1 lowers the
 * activity's countdownSeconds and redraws the code button with the seconds left.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class RegisterCountdownHandler extends Handler {

    private RegisterActivity activity;

    public RegisterCountdownHandler(RegisterActivity activity,Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.countdownSeconds--;
            // At 1 the decrement gives 0, so the activity is reset, the timer task is stopped and
            // the button shows 0.
            if (activity.countdownSeconds <= 0) {
                RegisterActivity.resetCountdown(activity);
                activity.countdownTask.cancel();
                activity.getCodeButton.setNumber(0);
                activity.getCodeButton.invalidate();
            } else {
                activity.getCodeButton.setNumber(activity.countdownSeconds);
                activity.getCodeButton.invalidate();
            }
        }
    }
}
