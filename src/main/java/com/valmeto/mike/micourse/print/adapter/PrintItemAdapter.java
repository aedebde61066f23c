/*
 * Binds PrintItem objects to print-list rows. getView inflates item_print only when no row is
 * recycled, caches the child views in a PrintItemHolder stored as the row's tag, then fills in the
 * icon, name, extension label and date. Whether the checkbox or the date shows depends on the
 * static PrintListActivity.inEditMode flag, which is read at every bind, so a mode change appears
 * only after the list rebinds its rows.
 */
package com.valmeto.mike.micourse.print.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.PrintListActivity;
import com.valmeto.mike.micourse.print.model.PrintItem;
import com.valmeto.mike.micourse.util.FileIconResolver;

import java.util.List;

/**
 * 打印列表项目适配器
 */
public final class PrintItemAdapter extends ArrayAdapter
{
	private Context context;

	public PrintItemAdapter(Context context, List<PrintItem> printItems) {
		super(context, android.R.layout.simple_list_item_1, printItems);
		this.context = context;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		PrintItemHolder holder;

		// The adapter is raw-typed, so each element is cast back to PrintItem, and the list must
		// hold only PrintItem objects.
		final PrintItem item = (PrintItem) getItem(position);

		if (convertView == null)
		{
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_print, null);

			holder = new PrintItemHolder();
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.extension = (TextView) convertView.findViewById(R.id.extension);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
			holder.date = (TextView) convertView.findViewById(R.id.date);

			convertView.setTag(holder);
		}
		else
		{
			holder = (PrintItemHolder) convertView.getTag();
		}

		//显示缩略图
		Resources resources = context.getResources();
		// The icon resource id comes from the extension, and a new Bitmap is decoded on every
		// bind, even for a recycled row.
		Bitmap thumbnail = BitmapFactory.decodeResource(resources, FileIconResolver.iconForExtension(item.ext));
		holder.thumbnail.setImageBitmap(thumbnail);

		//显示打印项目基本信息
		holder.name.setText(item.name);
		// A null extension shows a fixed unknown-type label; otherwise the suffix is appended, so
		// "pdf" becomes "pdf文件".
		holder.extension.setText((item.ext == null? "未知文件类型" : item.ext + "文件"));
		holder.date.setText(item.datetime);

		//在编辑模式下显示下载项目前附带一个复选框，更新打印项目的选择状态
		if (PrintListActivity.inEditMode)
		{
			// Both branches set the visibility of the checkbox and the date, so a recycled row
			// never keeps the other mode's state.
			holder.checkIcon.setVisibility(View.VISIBLE);
			holder.date.setVisibility(View.GONE); //编辑模式下隐藏时间标签

			if (item.checked) {
				holder.checkIcon.setImageResource(R.drawable.check_box_checked);
			}
			else {
				holder.checkIcon.setImageResource(R.drawable.check_box);
			}
		}
		//不是编辑模式下不显示复选框
		else
		{
			holder.checkIcon.setVisibility(View.GONE);
			holder.date.setVisibility(View.VISIBLE);
		}

		return convertView;
	}
}
