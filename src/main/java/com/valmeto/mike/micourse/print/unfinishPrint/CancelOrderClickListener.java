/*
 * Click handler for the cancel button on the unfinished-order screen. It shows a progress toast
 * and disables the button so it can't be pressed twice. It then queues a request for the order's
 * bill, and the responses go to the activity's cancel listeners.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import android.view.View;

import com.android.volley.Request;
import com.valmeto.mike.micourse.print.network.PrintRequests;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class CancelOrderClickListener implements View.OnClickListener {
    private UnFinishPrintOrderActivity activity;

    CancelOrderClickListener(UnFinishPrintOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ToastUtil.show(activity, "正在取消订单");
        v.setEnabled(false);
        Request cancelRequest = PrintRequests.create(activity)
                .getBillDetail(activity.summary.billId, activity.cancelListener, activity.cancelErrorListener);
        // Tracked so the activity's onDestroy cancels it if the screen closes first.
        activity.pendingRequests.add(cancelRequest);
    }
}
