/*
 * Caches one grid cell's views so RechargeAdapter looks them up only once.
 */
package com.valmeto.mike.micourse.recharge.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class RechargeViewHolder {
    ImageView checkIcon;
    TextView amountText, giftText, priceText;
}
