/*
 * Turns a page response into a PrintItemPage. The code comes from the info object, and each
 * element of the list array is parsed by PrintItemParser.parseItem in the server's order.
 */
package com.valmeto.mike.micourse.print.network;

import com.android.volley.Response;
import com.valmeto.mike.micourse.print.model.PrintItem;
import com.valmeto.mike.micourse.print.model.PrintItemPage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 文件功能界面的json解析部分
 */
public final class PrintItemPageParser implements Response.Listener
{
	private Response.Listener<PrintItemPage> listener;

	public PrintItemPageParser(Response.Listener<PrintItemPage> listener)
	{
		this.listener = listener;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject json = (JSONObject) response;

		listener.onResponse(parsePage(json));
	}

	/**
	 * 解析一页打印项目
	 */
	private static PrintItemPage parsePage(JSONObject json)
	{
		PrintItemPage itemPage = new PrintItemPage();

		// info is required, because optJSONObject returns null for a missing key and the next
		// calls dereference it.
		JSONObject info = json.optJSONObject("info");

		info.optInt("num");
		String code = info.optString("code");

		itemPage.code = code;

		//逐个解析每个文件项目
		JSONArray list = json.optJSONArray("list");

		// list is required in the same way, and an empty array gives a page with no items.
		List<PrintItem> items = new ArrayList<PrintItem>();

		for (int i = 0; i < list.length(); i++)
		{
			PrintItem item = PrintItemParser.parseItem(list.optJSONObject(i));
			items.add(item);
		}

		itemPage.items = items;

		return itemPage;
	}
}
