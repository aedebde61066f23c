/*
 * Moves a document collection's summary between Android components as a Parcelable. writeToParcel
 * writes all fifteen fields in one fixed order, and the package-private Parcel constructor reads
 * them back in that same order. The two booleans travel as 1/0 ints.
 */
package com.valmeto.mike.micourse.docCollection;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 资料集的简要信息
 */
public class DocCollectionBrief implements Parcelable {

    /**
     * Android finds this field by its exact name when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<DocCollectionBrief> CREATOR = new DocCollectionBriefCreator();

    public int id;
    public String name;
    public String title;
    public String summary;
    public boolean isPrivate;
    public boolean info;
    public int resourceCount;
    public int count;
    public int collectCount;
    public int viewCount;
    public String iconUrl;
    public String coverUrl;
    public int ownerId;
    public String ownerNickname;
    public String creator;

    public DocCollectionBrief() {
    }

    /**
     * Must read exactly the sequence writeToParcel writes, because Parcel stores no field names.
     * Adding, dropping or reordering a field on one side only would shift every later read onto
     * the wrong value.
     */
    DocCollectionBrief(Parcel in) {
        id = in.readInt();
        name = in.readString();
        title = in.readString();
        summary = in.readString();
        // writeToParcel stores these flags as 1 or 0, and any non-zero int reads back as true.
        isPrivate = in.readInt() != 0;
        info = in.readInt() != 0;
        resourceCount = in.readInt();
        count = in.readInt();
        collectCount = in.readInt();
        viewCount = in.readInt();
        iconUrl = in.readString();
        coverUrl = in.readString();
        ownerId = in.readInt();
        ownerNickname = in.readString();
        creator = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeInt(isPrivate ? 1 : 0);
        dest.writeInt(info ? 1 : 0);
        dest.writeInt(resourceCount);
        dest.writeInt(count);
        dest.writeInt(collectCount);
        dest.writeInt(viewCount);
        dest.writeString(iconUrl);
        dest.writeString(coverUrl);
        dest.writeInt(ownerId);
        dest.writeString(ownerNickname);
        dest.writeString(creator);
    }
}
