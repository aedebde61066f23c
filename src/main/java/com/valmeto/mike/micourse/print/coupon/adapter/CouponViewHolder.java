/*
 * Holds the child views of one coupon row, found once when the row is inflated and reused while
 * CouponAdapter recycles it.
 */
package com.valmeto.mike.micourse.print.coupon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class CouponViewHolder {
    View background;

    TextView valueText;

    TextView typeText;

    TextView conditionText;

    TextView statusText;

    TextView dateText;

    ImageView stampImage;
}
