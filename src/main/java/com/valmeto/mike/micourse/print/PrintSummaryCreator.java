/*
 * Rebuilds PrintSummary objects from a Parcel through PrintSummary's Parcel constructor and makes
 * typed PrintSummary arrays for the Parcelable framework.
 */
package com.valmeto.mike.micourse.print;

import android.os.Parcel;
import android.os.Parcelable;

final class PrintSummaryCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel (Parcel source) {
        return new PrintSummary (source);
    }

    @Override
    public final Object[] newArray (int size) {
        return new PrintSummary[size];
    }
}
