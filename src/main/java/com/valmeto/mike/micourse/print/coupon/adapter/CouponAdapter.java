/*
 * Renders each Coupon as one list row. getView inflates list_item_coupon only when no row is
 * offered for reuse, caches its child views in a CouponViewHolder kept as the row's tag, then
 * fills the texts. ruleType decides how the value and type label are shown. state decides the text
 * colours, background and stamp. Both must be one of the handled codes for every view in the row
 * to be set.
 */
package com.valmeto.mike.micourse.print.coupon.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.coupon.Coupon;

import java.util.List;

public final class CouponAdapter extends ArrayAdapter<Coupon> {
    /**
     * Used to inflate rows and to resolve colours; it is the same context handed to the
     * superclass.
     */
    private Context context;

    public CouponAdapter(Context context, List<Coupon> couponList) {
        // The superclass layout is not used because getView inflates its own row. The list passed
        // in is the one the adapter reads, so changes made to it appear after
        // notifyDataSetChanged.
        super(context, android.R.layout.simple_list_item_1, couponList);
        this.context = context;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its children
        // are looked up once. A reused row takes its holder from the tag, which avoids repeated
        // findViewById calls.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Passing parent with attachToRoot false gives the row the parent's layout params
            // without adding it; the ListView attaches the row itself.
            convertView = inflater.inflate(R.layout.list_item_coupon, parent, false);
            holder = new CouponViewHolder();
            holder.background = convertView.findViewById(R.id.couponBackground);
            holder.valueText = (TextView) convertView.findViewById(R.id.value);
            holder.typeText = (TextView) convertView.findViewById(R.id.type);
            holder.conditionText = (TextView) convertView.findViewById(R.id.condition);
            holder.statusText = (TextView) convertView.findViewById(R.id.status);
            holder.dateText = (TextView) convertView.findViewById(R.id.date);
            holder.stampImage = (ImageView) convertView.findViewById(R.id.couponStamp);
            convertView.setTag(holder);
        } else {
            holder = (CouponViewHolder) convertView.getTag();
        }

        Coupon coupon = getItem(position);
        // Rule 0 shows the raw discountAmount as an integer, so 5 becomes "5". Rule 1 uses the
        // coupon's own formatted discount text. Any other value only logs, leaving the value and
        // type views as they were.
        switch (coupon.ruleType) {
            case 0:
                holder.typeText.setText(R.string.coupon_discount_generic);
                holder.valueText.setText(Integer.toString(coupon.discountAmount));
                break;
            case 1:
                holder.typeText.setText(R.string.coupon_discount_specific);
                holder.valueText.setText(coupon.getDiscountText());
                break;
            default:
                Log.i("CouponAdapter", "discountType error");
        }

        // The condition text places minAmount between a fixed prefix and suffix.
        holder.conditionText.setText("满" + coupon.minAmount + "米粒可用");
        // The validity range is redeemDate and expireDate joined by a hyphen.
        holder.dateText.setText(coupon.redeemDate + "-" + coupon.expireDate);

        // State 0 is usable, 1 expired and 2 used. The last two share the greyed background and
        // colours and differ only in the stamp.
        switch (coupon.state) {
            case 0:
                holder.background.setBackgroundResource(R.drawable.coupon_normal);
                // Resource 0 clears a stamp left on a reused row that last showed an expired or
                // used coupon.
                holder.stampImage.setBackgroundResource(0);
                holder.valueText.setTextColor(ContextCompat.getColor(context, R.color.coupon_text_normal));
                holder.typeText.setTextColor(ContextCompat.getColor(context, R.color.coupon_text_normal));
                holder.conditionText.setTextColor(ContextCompat.getColor(context, R.color.coupon_text_normal));
                holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.coupon_text_normal));
                holder.dateText.setTextColor(ContextCompat.getColor(context, R.color.coupon_text_normal));
                break;

            case 1:
                holder.background.setBackgroundResource(R.drawable.coupon_invalid);
                holder.stampImage.setBackgroundResource(R.drawable.coupon_expired_stapm);
                holder.valueText.setTextColor(ContextCompat.getColor(context, R.color.coupon_text_invalid));
                holder.typeText.setTextColor(ContextCompat.getColor(context, R.color.coupon_text_invalid));
                holder.conditionText.setTextColor(ContextCompat.getColor(context, R.color.coupon_text_invalid));
                holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.coupon_text_invalid));
                holder.dateText.setTextColor(ContextCompat.getColor(context, R.color.coupon_text_invalid));
                break;

            case 2:
                holder.background.setBackgroundResource(R.drawable.coupon_invalid);
                holder.stampImage.setBackgroundResource(R.drawable.coupon_used_stamp);
                holder.valueText.setTextColor(ContextCompat.getColor(context, R.color.coupon_text_invalid));
                holder.typeText.setTextColor(ContextCompat.getColor(context, R.color.coupon_text_invalid));
                holder.conditionText.setTextColor(ContextCompat.getColor(context, R.color.coupon_text_invalid));
                holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.coupon_text_invalid));
                holder.dateText.setTextColor(ContextCompat.getColor(context, R.color.coupon_text_invalid));
                break;

            default:
                Log.i("CouponAdapter", "state Error");
        }
        return convertView;
    }
}
