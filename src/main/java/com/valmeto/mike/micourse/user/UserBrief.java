/*
 * Carries a user's id, names, image urls, school, department and follow flag, and can be written
 * to and rebuilt from a Parcel.
 */
package com.valmeto.mike.micourse.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户的简要信息
 */
public class UserBrief implements Parcelable {

    /**
     * Rebuilds a UserBrief from a Parcel, which the platform needs to unparcel this type.
     */
    public static final Parcelable.Creator CREATOR = new UserBriefCreator();

    // 当前登录用户的id
    public static int currentUserId;

    public int id;
    public String nickname;
    public String nickName;
    public String avatarUrl;
    public String iconUrl;
    public String school;
    public String department;
    public boolean followed;

    public UserBrief() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later value.
     */
    UserBrief(Parcel in) {
        id = in.readInt();
        nickname = in.readString();
        nickName = in.readString();
        avatarUrl = in.readString();
        iconUrl = in.readString();
        school = in.readString();
        department = in.readString();
        // The follow flag travels as an int, 1 for true and 0 for false, and any non-zero value
        // reads back as true.
        followed = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(nickname);
        dest.writeString(nickName);
        dest.writeString(avatarUrl);
        dest.writeString(iconUrl);
        dest.writeString(school);
        dest.writeString(department);
        dest.writeInt(followed ? 1 : 0);
    }
}
