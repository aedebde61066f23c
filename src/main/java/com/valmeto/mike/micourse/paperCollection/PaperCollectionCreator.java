/*
 * Parcelable factory that rebuilds PaperCollectionBrief objects through their Parcel constructor
 * and allocates typed arrays of the requested size.
 */
package com.valmeto.mike.micourse.paperCollection;

import android.os.Parcel;
import android.os.Parcelable;

final class PaperCollectionCreator implements Parcelable.Creator {
    @Override
    public final PaperCollectionBrief createFromParcel(Parcel in) {
        return new PaperCollectionBrief(in);
    }
    @Override
    public final PaperCollectionBrief[] newArray(int size) {
        return new PaperCollectionBrief[size];
    }
}
