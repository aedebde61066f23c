/*
 * Parcelable creator that rebuilds a UserBrief from a Parcel through its Parcel constructor and
 * makes UserBrief arrays of the requested size.
 */
package com.valmeto.mike.micourse.user;

import android.os.Parcel;
import android.os.Parcelable;

final class UserBriefCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new UserBrief(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserBrief[size];
    }
}
