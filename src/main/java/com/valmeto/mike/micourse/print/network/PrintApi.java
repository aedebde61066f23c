/*
 * Declares the print-list network operations. Each one takes a listener typed with the parsed
 * result plus a Volley ErrorListener, returns nothing and delivers its result through the
 * callbacks. PrintApiImpl is the implementation shown.
 */
package com.valmeto.mike.micourse.print.network;

import com.android.volley.Response;
import com.valmeto.mike.micourse.print.completedOrder.model.RepeatStats;
import com.valmeto.mike.micourse.print.model.BatchUploadResult;
import com.valmeto.mike.micourse.print.model.PrintItem;
import com.valmeto.mike.micourse.print.model.PrintItemPage;
import com.valmeto.mike.micourse.print.model.SingleUploadResult;
import com.valmeto.mike.micourse.util.Response2;

import java.util.List;

/**
 * 文件功能界面请求处理的操作接口
 */
public interface PrintApi
{
	void submitItems(List<PrintItem> items, Response.Listener<BatchUploadResult> listener, Response.ErrorListener errorListener);
	void checkPrintItem(int id, String type, Response.Listener<SingleUploadResult> listener, Response.ErrorListener errorListener);
	void getPrintItemPage(int page, Response.Listener<PrintItemPage> listener, Response.ErrorListener errorListener);

	/**
	 * Takes the same item list as submitItems; PrintApiImpl encodes both lists the same way but
	 * reports RepeatStats here.
	 */
	void queryPrintStatus(List<PrintItem> items, Response.Listener<RepeatStats> listener, Response.ErrorListener errorListener);
	void getItemDetail(PrintItem item, Response.Listener<Response2> listener, Response.ErrorListener errorListener);
}
