/*
 * Builds a PrintItem from one JSON entry. id and type sit at the top level, while datetime, name
 * and ext sit inside the object child, which must be present. PrintItemPageParser also calls
 * parseItem directly.
 */
package com.valmeto.mike.micourse.print.network;

import com.android.volley.Response;
import com.valmeto.mike.micourse.print.model.PrintItem;

import org.json.JSONObject;

/**
 * 文件功能界面的json解析部分
 */
public final class PrintItemParser implements Response.Listener
{
	private Response.Listener<PrintItem> listener;

	public PrintItemParser(Response.Listener<PrintItem> listener) {
		this.listener = listener;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject json = (JSONObject) response;

		listener.onResponse(parseItem(json));
	}

	/**
	 * 解析单个打印项目
	 */
	public static PrintItem parseItem(JSONObject json) {
		PrintItem item = new PrintItem();

		item.id = json.optInt("id");
		item.type = json.optString("type");

		JSONObject object = json.optJSONObject("object");
		// Keeps only the text before the first space, which drops any time part; a value without a
		// space is kept whole.
		item.datetime = object.optString("datetime").split(" ")[0];
		item.name = object.optString("name");

		if (item.type.equals("RESOURCE"))
		{
			item.ext = object.optString("ext");
		}
		else
		{
			new StringBuilder("dirty data:").append(item.type);

			item.ext = object.optString("ext");
		}

		return item;
	}
}
