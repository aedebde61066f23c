/*
 * Handles the redeem button: hides the soft keyboard, then either sends the entered code to the
 * coupon API or, when the field is blank, shows an invalid-code toast and makes no request.
 */
package com.valmeto.mike.micourse.print.coupon.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.valmeto.mike.micourse.R;

final class RedeemClickListener implements View.OnClickListener {
    private RedeemCouponActivity activity;

    RedeemClickListener(RedeemCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.codeInput.getWindowToken(), 0);

        if (!activity.codeInput.getText().toString().trim().equals("")) {
            // The blank check trims the text, but the request sends it untrimmed; results go to
            // the listeners the activity built once in onCreate.
            activity.couponApi.redeemCoupon(activity.codeInput.getText().toString(), activity.redeemListener, activity.redeemErrorListener);
        } else {
            Toast.makeText(activity, R.string.invalid_coupon_code, Toast.LENGTH_SHORT).show();
        }
    }
}
