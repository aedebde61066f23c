/*
 * Tag record that can travel through an Android Parcel. writeToParcel and the Parcel constructor
 * must keep the same field order (id, name, type, subName, then attentioned as one byte), or the
 * reads will misalign. getDisplayName joins name and subName with a space, and falls back to name
 * alone or to an empty string.
 */
package com.valmeto.mike.micourse.tag;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 标签
 */
public class Tag implements Parcelable {
    public boolean attentioned;
    public int id;
    public String name;
    public int type;
    public String subName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeInt(type);
        parcel.writeString(subName);
        // The boolean travels as a byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        parcel.writeByte((byte) (this.attentioned ? 1 : 0));
    }

    public Tag() {

    }

    protected Tag(Parcel parcel) {
        this.id = parcel.readInt();
        this.name = parcel.readString();
        type = parcel.readInt();
        subName = parcel.readString();
        this.attentioned = parcel.readByte() != 0;
    }

    public final String getDisplayName() {
        if (name != null && subName != null) {
            return name + " " + subName;
        } else if (name != null) {
            return name;
        } else {
            return "";
        }
    }

    public static final Parcelable.Creator<Tag> CREATOR = new TagCreator();

}
