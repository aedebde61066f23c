/*
 * Parcelable creator that rebuilds a PaperBrief through its Parcel constructor and allocates
 * PaperBrief arrays whose slots start out null.
 */
package com.valmeto.mike.micourse.paper;

import android.os.Parcel;
import android.os.Parcelable;

final class PaperBriefCreator implements Parcelable.Creator<PaperBrief>
{
    public final PaperBrief createFromParcel(Parcel in)
    {
        return new PaperBrief(in);
    }

    public final PaperBrief[] newArray(int size)
    {
        return new PaperBrief[size];
    }
}
