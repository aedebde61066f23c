package com.valmeto.mike.micourse.document;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a DocumentBrief through its Parcel constructor and allocates
 * DocumentBrief arrays of the requested size.
 */
final class DocumentBriefCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new DocumentBrief(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DocumentBrief[size];
    }
}
