/*
 * Opens the document detail screen for a tapped row in the unfinished print order list.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.document.info.activity.DocDetailActivity;
import com.valmeto.mike.micourse.print.PrintOrderItem;

final class PrintItemClickListener implements AdapterView.OnItemClickListener {

    private UnFinishPrintOrderActivity activity;

    PrintItemClickListener(UnFinishPrintOrderActivity activity) {
        this.activity = activity;
    }

    // 点击某文档，跳转到文档详情页面
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // The adapter's item at the tapped position must be a PrintOrderItem, or the cast throws.
        PrintOrderItem selectedPrintOrder = (PrintOrderItem) adapterView.getItemAtPosition(index);
        Intent intent = new Intent(activity, DocDetailActivity.class);
        // The item's objectId goes under the DOCUMENT_ID extra key, which is the only data the
        // detail screen is given here.
        intent.putExtra("DOCUMENT_ID", selectedPrintOrder.objectId);
        activity.startActivity(intent);
    }
}
