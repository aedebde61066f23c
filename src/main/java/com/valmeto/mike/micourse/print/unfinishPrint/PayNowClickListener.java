/*
 * Opens the pay screen with a copy of the order summary that has the selected coupon's discount
 * taken off its cost, plus that coupon's id or null.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import android.view.View;

import com.valmeto.mike.micourse.print.PrintSummary;

final class PayNowClickListener implements View.OnClickListener {
    private UnFinishPrintOrderActivity activity;

    PayNowClickListener(UnFinishPrintOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PrintSummary orgSummary = activity.summary;
        int discount = activity.selectedCoupon != null ? activity.selectedCoupon.calculateDiscount(activity.summary.cost) : 0;
        PrintSummary afterDeductionSummary = new PrintSummary();
        afterDeductionSummary.pipeNo = orgSummary.pipeNo;
        afterDeductionSummary.billId = orgSummary.billId;
        afterDeductionSummary.pageCount = orgSummary.pageCount;
        afterDeductionSummary.sheetCount = orgSummary.sheetCount;
        // Example: a cost of 100 and a discount of 20 gives 80. The activity's own summary keeps
        // 100, so the coupon display and later discounts still use the full cost.
        afterDeductionSummary.cost = orgSummary.cost - discount;
        PrintPayActivity.start(activity, afterDeductionSummary,
                activity.selectedCoupon != null ? activity.selectedCoupon.id : null);
    }
}
