/*
 * Moves a paper collection's summary between Android components as a Parcelable. writeToParcel
 * writes the sixteen fields in one fixed order, and the Parcel constructor reads them back in the
 * same order. The three booleans travel as 1/0 ints.
 */
package com.valmeto.mike.micourse.paperCollection;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文集的简要信息
 */
public class PaperCollectionBrief implements Parcelable {

    /**
     * Android requires a static field with this exact name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new PaperCollectionCreator();

    public int id;
    public String title;
    public String name;
    public String url;
    public String coverUrl;
    public String summary;
    public String description;
    public boolean isPrivate;
    public boolean info;
    public boolean date;
    public String ownerName;
    public String author;
    public int ownerId;
    public int collectCount;
    public int paperNum;
    public int paperCount;

    public PaperCollectionBrief() {
    }

    /**
     * Package-private, so only code in this package can build an instance from a Parcel. Each read
     * must match the write at the same position in writeToParcel.
     */
    PaperCollectionBrief(Parcel in) {
        id = in.readInt();
        title = in.readString();
        name = in.readString();
        url = in.readString();
        coverUrl = in.readString();
        summary = in.readString();
        description = in.readString();
        isPrivate = in.readInt() != 0;
        info = in.readInt() != 0;
        // date is a boolean flag here, not a timestamp. Like isPrivate and info, it reads back as
        // true for any non-zero int.
        date = in.readInt() != 0;
        ownerName = in.readString();
        author = in.readString();
        ownerId = in.readInt();
        collectCount = in.readInt();
        paperNum = in.readInt();
        paperCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags goes unused, because every field is a primitive or a String with no nested Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(coverUrl);
        dest.writeString(summary);
        dest.writeString(description);
        dest.writeInt(isPrivate ? 1 : 0);
        dest.writeInt(info ? 1 : 0);
        dest.writeInt(date ? 1 : 0);
        dest.writeString(ownerName);
        dest.writeString(author);
        dest.writeInt(ownerId);
        dest.writeInt(collectCount);
        dest.writeInt(paperNum);
        dest.writeInt(paperCount);
    }
}
