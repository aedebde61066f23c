/*
 * After a successful payment, this builds and shows a confirmation dialog that inserts the Integer
 * returned by the follow-up request into its message. The dialog's buttons are wired to
 * AlipayConfirmDialogListener and AlipayDialogCancelListener.
 */
package com.valmeto.mike.micourse.recharge.activity;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.activity.ConfirmDialog;

final class AlipayOrderResponseListener implements Response.Listener {
    private AlipayPayCallback callback;

    AlipayOrderResponseListener(AlipayPayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // The response must be an Integer. It is placed between the before and after hint strings,
        // so a value of 120 yields the before text, then 120, then the after text.
        Integer balance = (Integer) response;
        AlipayRechargeActivity activity = callback.itemListener.activity;
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitle(R.string.recharge_success_title);
        String message = activity.getString(R.string.recharge_success_hint_before);
        message += balance;
        message += activity.getString(R.string.recharge_success_hint_after);
        dialog.setMessage(message);

        // The positive button closes the recharge screen with result 2. The negative button only
        // dismisses the dialog and unchecks the plans.
        dialog.setPositiveButton(R.string.recharge_success_ok, new AlipayConfirmDialogListener(activity, dialog));
        dialog.setNegativeButton(R.string.recharge_success_think_more, new AlipayDialogCancelListener(activity, dialog));

        dialog.show();
    }
}
