/*
 * Declares a broadcast receiver whose onReceive returns at once, taking no action on any intent.
 */
package com.valmeto.mike.micourse.account.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收短信的接收器
 */
public class SMSReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
