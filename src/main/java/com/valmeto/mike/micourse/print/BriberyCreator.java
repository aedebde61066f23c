/*
 * Rebuilds Bribery objects from a Parcel through Bribery's Parcel constructor and makes typed
 * Bribery arrays for the Parcelable framework.
 */
package com.valmeto.mike.micourse.print;

import android.os.Parcel;
import android.os.Parcelable;

final class BriberyCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel (Parcel source) {
        return new Bribery (source);
    }

    @Override
    public final Object[] newArray (int size) {
        return new Bribery[size];
    }
}
