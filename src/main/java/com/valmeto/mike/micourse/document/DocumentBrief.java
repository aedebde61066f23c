/*
 * Moves a document's summary between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor move the twenty fields in one matching order. Each field is parcelled on its
 * own, and createTime is the only one that may be null.
 */
package com.valmeto.mike.micourse.document;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 资料的简要信息
 */
public class DocumentBrief implements Parcelable {

    /**
     * Android finds this static field by its exact name when it unparcels a DocumentBrief.
     */
    public static final Parcelable.Creator CREATOR = new DocumentBriefCreator();

    public int id;
    public String name;
    public String title;
    public String ext;
    public String extension;
    public String suffix;
    public String type;
    public String fileType;
    public String time;
    public String downloadTime;
    public Long createTime;
    public int size;
    public long fileSize;
    public int point;
    public int points;
    public int price;
    public int uid;
    public String author;
    public String detail;
    public String url;

    public DocumentBrief() {
    }

    DocumentBrief(Parcel in) {
        id = in.readInt();
        name = in.readString();
        title = in.readString();
        ext = in.readString();
        extension = in.readString();
        suffix = in.readString();
        type = in.readString();
        fileType = in.readString();
        time = in.readString();
        downloadTime = in.readString();
        // createTime is a boxed Long that can be null, so it goes through readValue, which reads a
        // type tag and allows null, where readLong would not.
        createTime = (Long) in.readValue(Long.class.getClassLoader());
        size = in.readInt();
        // fileSize is a primitive long and pairs with writeLong below, while size stays an int;
        // mixing the two widths would misplace every later field.
        fileSize = in.readLong();
        point = in.readInt();
        points = in.readInt();
        price = in.readInt();
        uid = in.readInt();
        author = in.readString();
        detail = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(ext);
        dest.writeString(extension);
        dest.writeString(suffix);
        dest.writeString(type);
        dest.writeString(fileType);
        dest.writeString(time);
        dest.writeString(downloadTime);
        // This pairs with readValue in the constructor. Switching only one side to writeLong or
        // readLong would break the null case and shift the fields that follow.
        dest.writeValue(createTime);
        dest.writeInt(size);
        dest.writeLong(fileSize);
        dest.writeInt(point);
        dest.writeInt(points);
        dest.writeInt(price);
        dest.writeInt(uid);
        dest.writeString(author);
        dest.writeString(detail);
        dest.writeString(url);
    }
}
