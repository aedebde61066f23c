/*
 * Volley error callback that only shows the network error toast on the unfinished print order
 * screen, leaving the cancel button's state as it is.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class CancelOrderFailureListener implements Response.ErrorListener {
    private UnFinishPrintOrderActivity activity;

    CancelOrderFailureListener(UnFinishPrintOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtil.show(activity, R.string.network_error);
    }
}
