/*
 * Click handler for both payment checkboxes; each toggle re-runs refreshPayState, so the labels,
 * pricing requests and pay button follow the new choice.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import android.view.View;

final class PrintPayRefreshListener implements View.OnClickListener {
    private PrintPayActivity activity;

    PrintPayRefreshListener(PrintPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.refreshPayState();
    }
}
