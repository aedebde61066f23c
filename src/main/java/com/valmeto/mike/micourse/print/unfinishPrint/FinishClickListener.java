/*
 * Closes the unfinished-order screen; showExitButton installs it on the pay button.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    private UnFinishPrintOrderActivity activity;

    FinishClickListener(UnFinishPrintOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
