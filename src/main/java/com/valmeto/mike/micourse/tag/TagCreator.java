/*
 * Raw-typed Parcelable.Creator for Tag: it rebuilds tags through Tag's Parcel constructor and
 * allocates Tag arrays.
 */
package com.valmeto.mike.micourse.tag;

import android.os.Parcel;
import android.os.Parcelable;

final class TagCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Tag(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Tag[size];
    }
}
