/*
 * Broadcast receiver that, for every broadcast it receives, toasts a print-success message and
 * closes the unfinished print order screen; the intent's contents are not read.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class PrintSuccessReceiver extends BroadcastReceiver {
    private UnFinishPrintOrderActivity activity;

    PrintSuccessReceiver(UnFinishPrintOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ToastUtil.show(activity, "打印成功");
        activity.finish();
    }
}
