/*
 * Implements PrintApi as a process-wide singleton. Each call packs its arguments into string form
 * parameters, builds a JsonObjectRequest2 or ApiRequest for a fixed ApiUrls2 endpoint and queues
 * it through the shared RequestManager with addRequestWithCookie. Responses reach the caller's
 * listener through a parser that turns the JSON object into a model type, except in getItemDetail,
 * which passes its listener straight to ApiRequest. submitItems and queryPrintStatus share
 * toItemsJson to encode the selected items.
 */
package com.valmeto.mike.micourse.print.network;

import android.content.Context;

import com.android.volley.Response;
import com.valmeto.mike.micourse.api.ApiUrls2;
import com.valmeto.mike.micourse.network.ApiRequest;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.network.request.JsonObjectRequest2;
import com.valmeto.mike.micourse.print.completedOrder.model.RepeatStats;
import com.valmeto.mike.micourse.print.model.BatchUploadResult;
import com.valmeto.mike.micourse.print.model.PrintItem;
import com.valmeto.mike.micourse.print.model.PrintItemPage;
import com.valmeto.mike.micourse.print.model.SingleUploadResult;
import com.valmeto.mike.micourse.util.Response2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件功能界面请求处理的实现
 */
public final class PrintApiImpl implements PrintApi
{
	private RequestManager requestQueue;

	/**
	 * Created on the first getInstance call and reused afterwards; the context passed to later
	 * calls is ignored.
	 */
	private static PrintApi instance = null;

	private PrintApiImpl(Context context) {
		requestQueue = RequestManager.getInstance(context);
	}

	public static PrintApi getInstance(Context context)
	{
		if (instance != null) {
			return instance;
		}
		else {
			instance = new PrintApiImpl(context);
			return instance;
		}
	}

	/** 获取一页打印项目*/
	@Override
	public final void getPrintItemPage(int page, Response.Listener<PrintItemPage> listener, Response.ErrorListener errorListener) {
		Map<String, String> params = new HashMap<String, String>();
		// The page number and a fixed page size of ten are both sent as strings.
		params.put("page", String.valueOf(page));
		//每页的文件数量
		params.put("num", "10");

		JsonObjectRequest2 pageRequest = new JsonObjectRequest2(ApiUrls2.PRINT_ITEM_PAGE, params, new PrintItemPageParser(listener), errorListener);

		requestQueue.addRequestWithCookie(pageRequest);
	}

	/** 批量提交项目*/
	@Override
	public final void submitItems(List<PrintItem> items, Response.Listener<BatchUploadResult> listener, Response.ErrorListener errorListener) {
		Map<String, String> params = new HashMap<String, String>();

		String itemsJson = toItemsJson(items);

		// The whole selection travels as one "items" field holding a JSON array, such as
		// [{"id":3,"type":"RESOURCE"}].
		params.put("items", itemsJson);

		JsonObjectRequest2 request = new JsonObjectRequest2(ApiUrls2.SUBMIT_ITEMS, params, new BatchUploadResultParser(listener), errorListener);

		requestQueue.addRequestWithCookie(request);
	}

	/** 提交单个项目*/
	@Override
	public final void checkPrintItem(int id, String type, Response.Listener<SingleUploadResult> listener, Response.ErrorListener errorListener) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", String.valueOf(id));
		params.put("type", type);

		JsonObjectRequest2 checkRequest = new JsonObjectRequest2(ApiUrls2.CHECK_PRINT_ITEM, params, new SingleUploadResultParser(listener), errorListener);

		requestQueue.addRequestWithCookie(checkRequest);
	}

	/** 查询打印情况*/
	@Override
	public final void queryPrintStatus(List<PrintItem> items, Response.Listener<RepeatStats> listener, Response.ErrorListener errorListener)
	{
		Map<String, String> params = new HashMap<String, String>();

		String itemsJson = toItemsJson(items);

		params.put("items", itemsJson);

		// Sends the same items payload as submitItems to a different endpoint, and
		// CompletedOrderPageParser turns the reply into RepeatStats.
		JsonObjectRequest2 request = new JsonObjectRequest2(ApiUrls2.QUERY_PRINT_STATUS, params,
				new CompletedOrderPageParser(listener), errorListener);

		requestQueue.addRequestWithCookie(request);
	}

	/** 将项目列表转换为Json数组字符串*/
	private static String toItemsJson(List<PrintItem> items)
	{
		// Keeps only the id and type of each item, in list order. An empty list yields "[]", and a
		// null type leaves that key out, because org.json removes the mapping when put is given a
		// null value.
		JSONArray itemsJson = new JSONArray();

		for (PrintItem item : items)
		{
			JSONObject itemJson = new JSONObject();
			try {
				itemJson.put("id", item.id);
				itemJson.put("type", item.type);
			} catch (JSONException e) {
				// If a put fails, the error is printed and the object is still appended with
				// whatever keys it holds.
				e.printStackTrace();
			}

			itemsJson.put(itemJson);
		}

		return itemsJson.toString();
	}

	/** 获取单个项目的详情*/
	@Override
	public final void getItemDetail(PrintItem item, Response.Listener<Response2> listener, Response.ErrorListener errorListener) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", String.valueOf(item.id));
		params.put("type", item.type);

		ApiRequest request = new ApiRequest(ApiUrls2.ITEM_DETAIL, params, listener, errorListener);

		requestQueue.addRequestWithCookie(request);
	}
}
