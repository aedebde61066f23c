/*
 * Grid adapter that renders each RechargePlan as a cell showing its amount, gift, price and a
 * check mark, and that re-enables plans after a payment. getView reuses recycled views through a
 * RechargeViewHolder kept in the view tag. The check icon follows isChecked, which the recharge
 * listeners change before calling notifyDataSetChanged.
 */
package com.valmeto.mike.micourse.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.recharge.plan.RechargePlan;

import java.util.List;

public final class RechargeAdapter extends ArrayAdapter<RechargePlan> {

    public RechargeAdapter(Context context, List<RechargePlan> products) {
        // The layout resource passed to ArrayAdapter is not used for cells, because getView
        // inflates product_item itself.
        super(context, android.R.layout.simple_list_item_1, products);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RechargeViewHolder holder;

        // Only a fresh view is inflated and searched; a recycled view already carries its holder
        // in the tag, so findViewById is not repeated.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.product_item, parent, false);
            holder = new RechargeViewHolder();
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.recharge_item_check_box);
            holder.amountText = (TextView) convertView.findViewById(R.id.recharge_item_amount_text);
            holder.giftText = (TextView) convertView.findViewById(R.id.recharge_item_gift_text);
            holder.priceText = (TextView) convertView.findViewById(R.id.amount_text);

            convertView.setTag(holder);
        } else {
            holder = (RechargeViewHolder) convertView.getTag();
        }

        RechargePlan product = getItem(position);
        // With getMili 100 and getComplimentary 10, the texts read 100米粒 and +赠送10米粒.
        holder.amountText.setText(product.getMili() + "米粒");
        holder.giftText.setText("+赠送" + product.getComplimentary() + "米粒");
        holder.priceText.setText(product.formatMoney() + "");

        // Both branches set the visibility because a recycled view may still show the icon from
        // another plan.
        if (product.isChecked()) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    // 重新允许选择所有选项
    public void clearSelection() {
        // Called by AlipayPayCallback after a payment outcome; it changes only the enabled flag,
        // not the checked flag.
        for (int i = 0; i < getCount(); i++) {
            getItem(i).setEnabled(true);
        }
    }
}
