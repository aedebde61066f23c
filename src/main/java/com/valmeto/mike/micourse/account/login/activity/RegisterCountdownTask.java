/*
 * Timer job that posts a message to the activity's uiHandler each time it fires, so the countdown
 * runs on that handler's looper rather than on the timer thread.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.os.Message;

import java.util.TimerTask;

final class RegisterCountdownTask extends TimerTask {

    private RegisterActivity activity;

    RegisterCountdownTask(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Message m = Message.obtain();
        // countdown tick, handled by RegisterCountdownHandler
        m.what = 1;
        activity.uiHandler.sendMessage(m);
    }
}
