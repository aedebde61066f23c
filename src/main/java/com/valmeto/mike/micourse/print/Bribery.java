package com.valmeto.mike.micourse.print;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 打印券红包
 */
public final class Bribery implements Parcelable
{
	public int id; //红包id，分享链接使用
	public int num; //红包个数

	public Bribery() {
	}

	/**
	 * Reads the fields in the order writeToParcel writes them.
	 */
	Bribery(Parcel in) {
		this.id = in.readInt();
		this.num = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeInt(this.num);
	}

	public static final Parcelable.Creator<Bribery> CREATOR = new BriberyCreator();
}
