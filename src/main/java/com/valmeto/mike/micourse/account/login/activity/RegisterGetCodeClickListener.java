/*
 * Starts the registration SMS flow: it checks the typed number, restarts the once-a-second
 * countdown and asks the activity to send the verification code.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.view.View;

import com.valmeto.mike.micourse.util.RegexUtil;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class RegisterGetCodeClickListener implements View.OnClickListener {

    private RegisterActivity activity;

    RegisterGetCodeClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Kept on the activity because the send-code request and its listener read phoneNumber
        // from there.
        activity.phoneNumber = activity.phoneInput.getText().toString().trim();
        if (!RegexUtil.matches2(activity.getApplicationContext(), activity.phoneNumber)) {
            ToastUtil.show(activity.getApplicationContext(),"请输入正确的手机号");
            return;
        }

        // 开启计时器
        if (activity.countdownTask != null) {
            // Cancelling the old task keeps two tasks from ticking the same counter, and a new
            // task is made because a TimerTask can be scheduled only once.
            activity.countdownTask.cancel();
        }
        activity.countdownTask = new RegisterCountdownTask(activity);
        activity.timer.schedule(activity.countdownTask, 0, 1000);
        // 发送请求
        RegisterActivity.sendVerifyCode(activity);
    }

}
