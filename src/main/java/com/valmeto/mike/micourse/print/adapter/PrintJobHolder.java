/*
 * Caches one print-job row's child views so PrintJobAdapter looks them up once per inflated row.
 */
package com.valmeto.mike.micourse.print.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 打印文件项目适配器单项的视图缓存
 */
final class PrintJobHolder
{
	TextView name;
	TextView type;
	TextView pages;
	TextView copies;
	ImageView thumbnail;
	TextView cost;
}
