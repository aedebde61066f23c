/*
 * Parcelable holder for a document's full details, filled by DocumentDetailParser and passed
 * between Android components. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, because a Parcel carries no field names. A mismatch silently shifts
 * every later value.
 */
package com.valmeto.mike.micourse.document;

import android.os.Parcel;
import android.os.Parcelable;

import com.valmeto.mike.micourse.tag.Tag;

import java.util.ArrayList;

public class DocumentDetail implements Parcelable {
    private String category;
    public String ext;      // 资源类型
    public double score;
    public double size;     // 资源占用空间大小
    public int point;       // 资源积分
    public int collectCount;// 收藏次数
    public int downloadCount;// 下载次数
    public String description;
    public int id;
    public String name;
    public String url;
    public int uploaderId;  // 上传者 id
    public String uploader; // 上传者昵称
    public ArrayList<Tag> tags;
    public boolean collected;
    public boolean original;


    protected DocumentDetail(Parcel in) {
        id = in.readInt();
        name = in.readString();
        category = in.readString();
        uploaderId = in.readInt();
        uploader = in.readString();
        ext = in.readString();
        score = in.readDouble();
        size = in.readDouble();
        point = in.readInt();
        collectCount = in.readInt();
        downloadCount = in.readInt();
        description = in.readString();
        url = in.readString();
        // Each boolean travels as a single byte of 1 or 0, and any nonzero byte reads back as
        // true.
        collected = in.readByte() != 0;
        original = in.readByte() != 0;
        // Tags are rebuilt with Tag.CREATOR to match writeTypedList below. A null list written
        // there comes back as null.
        tags = in.createTypedArrayList(Tag.CREATOR);
    }

    /**
     * The no-argument constructor leaves every field at its Java default for parsers to fill in.
     */
    public DocumentDetail() {}

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(category);
        dest.writeInt(uploaderId);
        dest.writeString(uploader);
        dest.writeString(ext);
        dest.writeDouble(score);
        dest.writeDouble(size);
        dest.writeInt(point);
        dest.writeInt(collectCount);
        dest.writeInt(downloadCount);
        dest.writeString(description);
        dest.writeString(url);
        dest.writeByte((byte) (collected ? 1 : 0));
        dest.writeByte((byte) (original ? 1 : 0));
        // The tags list must stay last to mirror the read order in the Parcel constructor.
        dest.writeTypedList(tags);
    }

    public static final Parcelable.Creator<DocumentDetail> CREATOR = new DocumentDetailCreator();
}
