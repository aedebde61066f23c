/*
 * Broadcast receiver that PrintPayActivity registers for the print-cancel action; when that
 * broadcast arrives, it shows a toast and closes the pay screen.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valmeto.mike.micourse.widget.ToastUtil;

final class PrintCancelReceiver extends BroadcastReceiver {
    private PrintPayActivity activity;

    PrintCancelReceiver(PrintPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ToastUtil.show(activity, "打印取消");
        activity.finish();
    }
}
