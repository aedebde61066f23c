/*
 * Timer task that posts a message with what set to 1 to the bind-phone activity's timerHandler on
 * each run, so the tick is handled on that handler's looper and not on the timer thread.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * Sends a countdown tick message through the activity's handler.
 *
 */
final class BindPhoneCountdownTask extends TimerTask {
    private BindPhoneActivity activity;

    private BindPhoneCountdownTask(BindPhoneActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; it only exposes this package-visible constructor, which
     * delegates to the private one.
     */
    BindPhoneCountdownTask(BindPhoneActivity activity, byte dummy) {
        this(activity);
    }

    @Override
    public final void run() {
        Message message = Message.obtain();
        message.what = 1;
        activity.timerHandler.sendMessage(message);
    }
}
