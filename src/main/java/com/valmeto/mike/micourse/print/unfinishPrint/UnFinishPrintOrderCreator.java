package com.valmeto.mike.micourse.print.unfinishPrint;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds an UnFinishPrintOrder from a Parcel and makes arrays of that
 * type.
 */
final class UnFinishPrintOrderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new UnFinishPrintOrder(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new UnFinishPrintOrder[i];
    }
}
