/*
 * Lets an article summary travel inside Intents and Bundles as a Parcelable. writeToParcel writes
 * the id and then seven strings, and the Parcel constructor reads them back in that same order.
 */
package com.valmeto.mike.micourse.paper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文章的简要信息
 */
public class PaperBrief implements Parcelable {

    public static final Parcelable.Creator<PaperBrief> CREATOR = new PaperBriefCreator();

    public int id;
    public String title;
    public String summary;
    public String url;
    public String previewUrl;
    public String headUrl;
    public String owner;
    public String remark;

    public PaperBrief() {
    }

    /**
     * The read order must mirror writeToParcel exactly, because Parcel keeps no field names. A
     * mismatch would silently fill the wrong fields rather than fail.
     */
    PaperBrief(Parcel in) {
        id = in.readInt();
        title = in.readString();
        summary = in.readString();
        url = in.readString();
        previewUrl = in.readString();
        headUrl = in.readString();
        owner = in.readString();
        remark = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(url);
        dest.writeString(previewUrl);
        dest.writeString(headUrl);
        dest.writeString(owner);
        dest.writeString(remark);
    }
}
