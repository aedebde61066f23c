package com.valmeto.mike.micourse.document;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a DocumentDetail through its Parcel constructor and allocates
 * DocumentDetail arrays of the requested size.
 */
final class DocumentDetailCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new DocumentDetail(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DocumentDetail[size];
    }
}
