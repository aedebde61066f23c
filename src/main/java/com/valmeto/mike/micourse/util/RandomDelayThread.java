/*
 * Starts a thread whose only job is to post its task to the main looper after a random delay of 0
 * to 999 ms, so the task itself runs on the main thread.
 */
package com.valmeto.mike.micourse.util;

import android.os.Handler;
import android.os.Looper;

import java.util.Random;

final class RandomDelayThread extends Thread {
    private Runnable task;
    private int maxDelayMs;

    RandomDelayThread(Runnable task) {
        this.task = task;
        this.maxDelayMs = 1000;
    }
    @Override
	public void run() {
        Handler handler = new Handler(Looper.getMainLooper());
        Random r = new Random();
        int delay = r.nextInt(maxDelayMs);
        handler.postDelayed(task, delay);
    }
}
