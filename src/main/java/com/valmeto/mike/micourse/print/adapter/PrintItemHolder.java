/*
 * Caches one print-list row's child views so PrintItemAdapter looks them up once per inflated row.
 */
package com.valmeto.mike.micourse.print.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 打印列表适配器单项的视图缓存
 */
final class PrintItemHolder
{
	ImageView thumbnail;
	TextView name;
	TextView extension;
	TextView date;
	ImageView checkIcon; //复选框图标
}
