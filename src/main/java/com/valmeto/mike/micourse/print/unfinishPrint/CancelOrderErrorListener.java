/*
 * Volley error callback for the cancel-order request on the unfinished print order screen; it
 * shows the network error toast.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class CancelOrderErrorListener implements Response.ErrorListener {
    private UnFinishPrintOrderActivity activity;

    CancelOrderErrorListener(UnFinishPrintOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtil.show(activity, R.string.network_error);
        // The button is enabled again so the user can retry the cancel after the failure.
        activity.cancelButton.setEnabled(true);
    }
}
