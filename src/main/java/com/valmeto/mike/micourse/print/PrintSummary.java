/*
 * Holds a print order's bill number and totals and parcels them. writeToParcel writes billId,
 * pipeNo and the three counts in order, and the Parcel constructor reads them back the same way.
 */
package com.valmeto.mike.micourse.print;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 打印订单概要
 */
public final class PrintSummary implements Parcelable
{
	/**
	 * billId is a long, so it moves with writeLong and readLong. Reading it as an int would
	 * misplace every field after it.
	 */
	public long billId; //账单编号，支付时使用
	public String pipeNo; //订单流水号
	public int pageCount; //总页数
	public int sheetCount; //总张数
	public int cost; //所需米粒

	public PrintSummary() {
	}

	/**
	 * Reads the fields in the order writeToParcel writes them.
	 */
	PrintSummary(Parcel in) {
		this.billId = in.readLong();
		this.pipeNo = in.readString();
		this.pageCount = in.readInt();
		this.sheetCount = in.readInt();
		this.cost = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.billId);
		dest.writeString(this.pipeNo);
		dest.writeInt(this.pageCount);
		dest.writeInt(this.sheetCount);
		dest.writeInt(this.cost);
	}

	public static final Parcelable.Creator<PrintSummary> CREATOR = new PrintSummaryCreator();
}
