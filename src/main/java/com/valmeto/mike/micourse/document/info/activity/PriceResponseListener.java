/*
 * Chooses which dialog to show once the balance request returns.
 */
package com.valmeto.mike.micourse.document.info.activity;

import com.android.volley.Response;

final class PriceResponseListener implements Response.Listener<Integer> {

    private BuyClickListener parent;

    PriceResponseListener(BuyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResponse(Integer response) {
        DocDetailActivity hostActivity = parent.hostActivity;
        // An equal balance counts as enough: with 5 points and a price of 5 the download confirm
        // opens, and with 4 the not-enough dialog opens.
        if (response >= hostActivity.document.point) {
            DocDetailActivity.showDownloadConfirmDialog(hostActivity, response);
        } else {
            DocDetailActivity.showPointsNotEnoughDialog(hostActivity, response);
        }
    }
}
