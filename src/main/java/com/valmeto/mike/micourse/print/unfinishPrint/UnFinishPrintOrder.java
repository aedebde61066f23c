/*
 * Parcels an unfinished print order: first its PrintSummary as a nested Parcelable, then its
 * files, then the order time, the validity span and the started flag. PrintOrderItem has no parcel
 * code of its own, so both directions spell out its nine fields inline. Those two blocks must stay
 * identical in order and types.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import android.os.Parcel;
import android.os.Parcelable;

import com.valmeto.mike.micourse.print.PrintOrderItem;
import com.valmeto.mike.micourse.print.PrintSummary;

import java.util.ArrayList;

/**
 * 未完成的打印订单
 */
public final class UnFinishPrintOrder implements Parcelable {
    // 订单概要
    public PrintSummary summary;

    // 订单中的文件
    public ArrayList<PrintOrderItem> printFiles;

    // 下单时间，毫秒
    public long time;

    // 订单有效时长，毫秒
    public long expireTime;

    // 是否已经开始打印
    public boolean started;

    public UnFinishPrintOrder() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. The files are written one field at
     * a time after their count.
     */
    UnFinishPrintOrder(Parcel in) {
        // readParcelable needs a class loader that can load PrintSummary. A null summary written
        // by writeParcelable comes back as null.
        this.summary = in.readParcelable(PrintSummary.class.getClassLoader());
        // The count read here sizes the list, so a count of zero gives an empty list, never null.
        int size = in.readInt();
        this.printFiles = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            PrintOrderItem item = new PrintOrderItem();
            item.name = in.readString();
            item.ext = in.readString();
            item.scale = in.readInt();
            item.num = in.readInt();
            item.paperNum = in.readInt();
            item.count = in.readInt();
            item.downloadCost = in.readInt();
            item.printCost = in.readInt();
            item.objectId = in.readInt();
            this.printFiles.add(item);
        }
        this.time = in.readLong();
        this.expireTime = in.readLong();
        // Only the value 1 reads as true, matching the 1 or 0 written below.
        this.started = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed on to the summary's own writeToParcel.
        dest.writeParcelable(this.summary, flags);
        // printFiles must be non-null here. Its size is written first so the reader knows how many
        // nine-field blocks follow; for example, 2 files write 2 and then 18 values.
        dest.writeInt(this.printFiles.size());
        for (PrintOrderItem item : this.printFiles) {
            dest.writeString(item.name);
            dest.writeString(item.ext);
            dest.writeInt(item.scale);
            dest.writeInt(item.num);
            dest.writeInt(item.paperNum);
            dest.writeInt(item.count);
            dest.writeInt(item.downloadCost);
            dest.writeInt(item.printCost);
            dest.writeInt(item.objectId);
        }
        dest.writeLong(this.time);
        dest.writeLong(this.expireTime);
        dest.writeInt(this.started ? 1 : 0);
    }

    public static final Parcelable.Creator<UnFinishPrintOrder> CREATOR = new UnFinishPrintOrderCreator();
}
