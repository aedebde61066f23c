/*
 * Volley success callback for cancelling an order. It ignores the response body, shows a success
 * toast and closes the unfinished print order screen.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import com.android.volley.Response;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class CancelOrderSuccessListener implements Response.Listener {
    private UnFinishPrintOrderActivity activity;

    CancelOrderSuccessListener(UnFinishPrintOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        ToastUtil.show(activity, "取消订单成功");
        activity.finish();
    }
}
