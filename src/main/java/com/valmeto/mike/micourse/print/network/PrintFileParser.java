/*
 * Parses one print-job JSON object into a PrintOrderItem and passes it to the wrapped listener.
 * The object child with its ext and name, and the param child, are required and raise
 * JSONException when missing, while all numeric fields default to 0.
 */
package com.valmeto.mike.micourse.print.network;

import com.android.volley.Response;
import com.valmeto.mike.micourse.print.PrintOrderItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打印文件的解析器
 */
public final class PrintFileParser implements Response.Listener
{
	private Response.Listener<PrintOrderItem> listener;

	public PrintFileParser(Response.Listener<PrintOrderItem> listener) {
		this.listener = listener;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject json = (JSONObject) response;

		try {
			listener.onResponse(parseFile(json));
		} catch (JSONException e) {
			e.printStackTrace();
			// On a parse failure the listener receives null instead of an item, so it must check
			// for null.
			listener.onResponse(null);
		}
	}

	public static PrintOrderItem parseFile(JSONObject json)
			throws JSONException {
		PrintOrderItem item = new PrintOrderItem();

		JSONObject object = json.getJSONObject("object");

		item.ext = object.getString("ext");
		item.name = object.getString("name");

		JSONObject param = json.getJSONObject("param");

		item.scale = param.optInt("scale");
		item.num = param.optInt("num");
		item.paperNum = param.optInt("paperNum");
		item.count = param.optInt("count");

		item.downloadCost = json.optInt("downloadCost");
		item.printCost = json.optInt("printCost");
		item.objectId = json.optInt("objectId");

		return item;
	}
}
