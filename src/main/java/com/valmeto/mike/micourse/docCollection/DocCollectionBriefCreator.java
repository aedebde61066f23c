/*
 * Parcelable.Creator for DocCollectionBrief: it rebuilds each object through the constructor that
 * takes a Parcel, and allocates typed arrays of the requested size.
 */
package com.valmeto.mike.micourse.docCollection;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * DocCollectionBrief的Creator
 */
final class DocCollectionBriefCreator implements Parcelable.Creator<DocCollectionBrief> {

    @Override
    public DocCollectionBrief createFromParcel(Parcel source) {
        return new DocCollectionBrief(source);
    }

    @Override
    public DocCollectionBrief[] newArray(int size) {
        return new DocCollectionBrief[size];
    }

}
