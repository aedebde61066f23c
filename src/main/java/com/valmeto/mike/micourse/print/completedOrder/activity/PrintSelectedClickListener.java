/*
 * Collects the rows flagged as printed and sends them as one print request, or warns when none are
 * flagged.
 */
package com.valmeto.mike.micourse.print.completedOrder.activity;

import android.view.View;
import android.widget.Toast;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.completedOrder.model.OrderItem;
import com.valmeto.mike.micourse.print.model.PrintItem;

import java.util.ArrayList;
import java.util.List;

final class PrintSelectedClickListener implements View.OnClickListener {

    private CompletedOrderDetailActivity activity;

    PrintSelectedClickListener(CompletedOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        List<PrintItem> items = new ArrayList<>();
        // Each flagged OrderItem becomes a PrintItem of type "RESOURCE" whose id comes from
        // getPages(). For example, three rows with two flagged give a list of two.
        for (OrderItem item : activity.printFiles) {
            if (item.isPrinted()) {
                PrintItem printItem = new PrintItem();
                printItem.id = item.getPages();
                printItem.type = "RESOURCE";
                items.add(printItem);
            }
        }
        // An empty selection shows a toast and sends nothing; otherwise results come back through
        // the activity's AddResultListener or its error listener.
        if (items.size() == 0) {
            Toast.makeText(activity, R.string.no_file_selected, Toast.LENGTH_SHORT).show();
        } else {
            activity.printLoader.queryPrintStatus(items, activity.printSuccessListener, activity.printErrorListener);
        }
    }
}
