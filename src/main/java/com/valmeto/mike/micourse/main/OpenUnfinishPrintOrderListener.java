/*
 * Opens the same unfinished print orders screen without any fragment, using the clicked view's
 * context both to build and to start the intent.
 */
package com.valmeto.mike.micourse.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.print.unfinishPrint.UnFinishPrintOrderActivity;

final class OpenUnfinishPrintOrderListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Context context = v.getContext();
        Intent intent = new Intent(context, UnFinishPrintOrderActivity.class);
        v.getContext().startActivity(intent);
    }
}
