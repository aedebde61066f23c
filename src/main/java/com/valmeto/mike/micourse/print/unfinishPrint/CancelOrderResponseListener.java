/*
 * Handles the cancel-order response by casting it to Response2 and branching on its success flag.
 * On success it toasts and closes the unfinished order screen; on failure the screen stays open.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import com.android.volley.Response;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class CancelOrderResponseListener implements Response.Listener {
    private UnFinishPrintOrderActivity activity;

    CancelOrderResponseListener(UnFinishPrintOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        Response2 res = (Response2) response;
        if (res.success) {
            ToastUtil.show(activity, "取消订单成功");
            activity.finish();
        } else {
            // The failure toast appends the server text and then the suffix; a null suffix becomes
            // an empty string rather than the word null.
            ToastUtil.show(activity, "取消订单失败：" + res.text + " " +
                    (res.suffix != null ? res.suffix : ""));
        }
    }
}
