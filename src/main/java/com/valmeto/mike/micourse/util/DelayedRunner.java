/*
 * Schedules a runnable on the main thread after a random delay, using RandomDelayThread.
 */
package com.valmeto.mike.micourse.util;

public final class DelayedRunner {

    public static void runDelayed(Runnable r) {
        new RandomDelayThread(r).start();
    }
}
