/*
 * Fills CompletedOrderDetailActivity from a fetched CompletedOrder. It stores the order on the
 * activity and writes each header label as a string-resource prefix plus one field of the order.
 * It then copies the order's items into the list and swaps the spinner for the content.
 */
package com.valmeto.mike.micourse.print.completedOrder.activity;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.completedOrder.model.CompletedOrder;

final class DetailSuccessListener implements Response.Listener {

    private CompletedOrderDetailActivity activity;

    DetailSuccessListener(CompletedOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        CompletedOrder order = (CompletedOrder) response;
        // Stored first because the item copy below reads activity.order rather than the local
        // variable.
        activity.order = order;
        activity.titleBar.setTitle(activity.getString(R.string.pipe_no_title) + order.getOrderId());
        activity.billIdText.setText(activity.getString(R.string.shop_name) + order.getShopName());
        activity.payTimeText.setText(activity.getString(R.string.pay_time) + order.getCreateTime());
        activity.expireText.setText(activity.getString(R.string.expire_time) + order.getRemark());
        // Numeric getters are appended as decimal text; for example, a page total of 12 gives the
        // page label followed by "12 页".
        activity.pipeText.setText(activity.getString(R.string.file_count) + Integer.toString(order.getTotalPrice()));
        activity.pagesText.setText(activity.getString(R.string.page_count) + Integer.toString(order.getPageTotal()) + " 页");
        activity.sheetsText.setText(activity.getString(R.string.sheet_count) + Integer.toString(order.getCopyTotal()) + " 张");
        activity.mililitersText.setText(activity.getString(R.string.order_time) + Integer.toString(order.getPayStatus()));

        // Cleared and refilled in place so the adapter keeps the same list; a second response
        // after a retry replaces the rows rather than appending to them.
        activity.printFiles.clear();
        activity.printFiles.addAll(activity.order.getItems());
        activity.adapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.GONE);
        activity.retryText.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
    }
}
