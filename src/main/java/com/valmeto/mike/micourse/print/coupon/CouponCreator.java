/*
 * Rebuilds Coupon objects from a Parcel through Coupon's protected constructor and supplies typed
 * Coupon arrays for parcelled lists.
 */
package com.valmeto.mike.micourse.print.coupon;

import android.os.Parcel;
import android.os.Parcelable;

final class CouponCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Coupon(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Coupon[size];
    }
}
