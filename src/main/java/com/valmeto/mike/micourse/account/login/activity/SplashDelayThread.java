/*
 * Waits about one second on a background thread and then calls BootActivity.proceedToMain. An
 * interrupt cuts the wait short, but the thread still proceeds.
 */
package com.valmeto.mike.micourse.account.login.activity;

final class SplashDelayThread extends Thread {

    private BootActivity activity;

    SplashDelayThread(BootActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.proceedToMain();
    }
}
