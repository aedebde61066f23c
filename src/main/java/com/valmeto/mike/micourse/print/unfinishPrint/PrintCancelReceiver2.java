/*
 * Broadcast receiver that, for every broadcast it receives, toasts a print-cancelled message and
 * closes the unfinished print order screen; the intent's contents are not read.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class PrintCancelReceiver2 extends BroadcastReceiver {
    private UnFinishPrintOrderActivity activity;

    PrintCancelReceiver2(UnFinishPrintOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ToastUtil.show(activity, "打印取消");
        activity.finish();
    }
}
