/*
 * Binds PrintOrderItem objects to item_to_print_file rows and reuses recycled rows through a
 * PrintJobHolder kept in the row's tag. Each bind writes the name, type, scale, page, sheet and
 * copy counts and the two costs as text. It swaps the file-type icon only when the extension
 * changes.
 */
package com.valmeto.mike.micourse.print.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.PrintOrderItem;
import com.valmeto.mike.micourse.util.FileIconResolver;

import java.util.ArrayList;

/**
 * 打印文件项目适配器
 */
public final class PrintJobAdapter extends ArrayAdapter<PrintOrderItem>
{
	private LayoutInflater inflater;

	public PrintJobAdapter(Context context, ArrayList<PrintOrderItem> jobs) {
		super(context, android.R.layout.simple_list_item_1, jobs);
		inflater = LayoutInflater.from(context);
	}

	//显示项目
	@Override
	public final View getView(int position, View upComingView, ViewGroup parent) {
		PrintJobHolder holder = null;

		if (upComingView == null) {
			upComingView = inflater.inflate(R.layout.item_to_print_file, parent, false);

			holder = new PrintJobHolder();
			holder.name = (TextView) upComingView.findViewById(R.id.name);
			holder.type = (TextView) upComingView.findViewById(R.id.type);
			holder.pages = (TextView) upComingView.findViewById(R.id.pages);
			holder.copies = (TextView) upComingView.findViewById(R.id.copies);
			holder.thumbnail = (ImageView) upComingView.findViewById(R.id.file_type_icon);
			holder.cost = (TextView) upComingView.findViewById(R.id.cost);

			upComingView.setTag(holder);
		}
		else {
			holder = (PrintJobHolder) upComingView.getTag();
		}

		PrintOrderItem item = getItem(position);

		holder.name.setText(item.name);
		holder.type.setText(item.ext + "文件");
		holder.pages.setText("缩印：" + item.scale + "页/张");
		// With num 10, paperNum 5 and count 3 this reads "10页(5张) * 3份".
		holder.copies.setText(item.num + "页(" + item.paperNum + "张) * "
				+ item.count + "份");
		holder.cost.setText("下载所需米粒：" + item.downloadCost
				+ "   打印所需米粒：" + item.printCost);

		// The thumbnail's own tag remembers the extension last shown, so a recycled row with the
		// same extension skips reloading the icon. A null extension always reloads, and a fresh
		// row's null tag never matches.
		if (item.ext == null || !item.ext.equals(holder.thumbnail.getTag()))
		{
			holder.thumbnail.setImageResource(FileIconResolver.iconForExtension(item.ext));
			holder.thumbnail.setTag(item.ext);
		}

		return upComingView;
	}

}
