/*
 * Counts down the time left on an unfinished print order and shows it once per second as HH:MM:SS
 * in the activity's countdown text. When time runs out it greys the text and switches the screen
 * to its cancelled state.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import android.os.CountDownTimer;

import com.valmeto.mike.micourse.R;

final class PrintCountdownTimer extends CountDownTimer {
    private UnFinishPrintOrderActivity activity;

    public PrintCountdownTimer(UnFinishPrintOrderActivity activity, long leftTimeInMills) {
        // The 1000 ms interval makes onTick run about once a second.
        super(leftTimeInMills, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
        StringBuilder sb = new StringBuilder();
        // Splits the remaining milliseconds into parts: 3,725,000 ms gives hour 1, min 2 (125,000
        // / 60,000) and sec 5, which displays as 01:02:05.
        long hour = l / (60 * 60 * 1000);
        long min = l % (60 * 60 * 1000) / (60 * 1000);
        long sec = l % (60 * 60 * 1000) % (60 * 1000) / 1000;

        // Each part is zero-padded to two digits; an hour value of 100 or more prints all its
        // digits.
        if (hour < 10) {
            sb.append("0").append(hour);
        } else {
            sb.append(hour);
        }
        sb.append(":");

        if (min < 10) {
            sb.append("0").append(min);
        } else {
            sb.append(min);
        }
        sb.append(":");

        if (sec < 10) {
            sb.append("0").append(sec);
        } else {
            sb.append(sec);
        }

        activity.countdownText.setText(sb);
    }

    @Override
    public void onFinish() {
        // Sets the zero display explicitly, so the text ends at zero whatever the last tick
        // showed.
        activity.countdownText.setText("00:00:00");
        activity.countdownText.setTextColor(
                activity.countdownText.getResources().getColor(R.color.text_color_secondary));

        activity.showCancelledState();
    }
}
