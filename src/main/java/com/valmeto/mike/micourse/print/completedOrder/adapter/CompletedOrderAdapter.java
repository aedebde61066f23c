/*
 * Renders each PrintOrder in the completed-order list as a card of labelled fields with a detail
 * button, recycling rows through OrderViewHolder. It is built over the activity's own list, so
 * changes made there show after notifyDataSetChanged. Each detail button opens
 * CompletedOrderDetailActivity for that row's order number.
 */
package com.valmeto.mike.micourse.print.completedOrder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.completedOrder.model.PrintOrder;

import java.util.List;

public final class CompletedOrderAdapter extends ArrayAdapter<PrintOrder> {

    /**
     * Package-visible so DetailClickListener can start the detail screen with it.
     */
    Context context;

    public CompletedOrderAdapter(Context context, List<PrintOrder> objects) {
        // Row layout id required by ArrayAdapter's constructor; getView inflates
        // item_completed_order itself.
        super(context, android.R.layout.simple_list_item_1, objects);
        this.context = context;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;
        // A null convertView means there is no recycled row. The row is inflated with attachToRoot
        // false so the ListView adds it, and each field is looked up once and kept in the tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_completed_order, parent, false);
            holder = new OrderViewHolder();
            holder.idText = (TextView) convertView.findViewById(R.id.bill_id);
            holder.pipeText = (TextView) convertView.findViewById(R.id.pipe_no);
            holder.countText = (TextView) convertView.findViewById(R.id.file_count);
            holder.pageCountText = (TextView) convertView.findViewById(R.id.page_count);
            holder.sheetCountText = (TextView) convertView.findViewById(R.id.sheet_count);
            holder.paperText = (TextView) convertView.findViewById(R.id.paid);
            holder.timeText = (TextView) convertView.findViewById(R.id.time);
            holder.stateText = (TextView) convertView.findViewById(R.id.printed);
            holder.detailButton = (Button) convertView.findViewById(R.id.detail_button);
            convertView.setTag(holder);
        } else {
            // On a recycled row, the tag holds the views found when the row was first inflated.
            holder = (OrderViewHolder) convertView.getTag();
        }
        // Position counts within this adapter's list; the ListView's header row is not included.
        PrintOrder order = getItem(position);
        // Each label is a string resource followed by one order field. For example, the paid line
        // is the prefix, the status, a space and the unit resource.
        holder.idText.setText(context.getString(R.string.bill_id) + order.getOrderNo());
        holder.pipeText.setText(context.getString(R.string.pipe_no) + order.getTitle());
        holder.countText.setText(context.getString(R.string.file_count) + order.getQuantity());
        holder.pageCountText.setText(context.getString(R.string.page_count) + order.getCopies() + " 页");
        holder.sheetCountText.setText(context.getString(R.string.sheet_count) + order.getPageCount() + " 张");
        holder.paperText.setText(context.getString(R.string.paid) + order.getStatus() + " " + context.getString(R.string.paid_unit));
        holder.timeText.setText(context.getString(R.string.order_time) + order.getPrintMode());
        holder.stateText.setText(order.getOptionsText());
        // A fresh listener is set on every bind; otherwise a recycled row would open the order it
        // first showed.
        holder.detailButton.setOnClickListener(new DetailClickListener(this, order));
        return convertView;
    }


}
