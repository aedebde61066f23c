/*
 * Casts the raw response to a JSONObject and passes whatever RepeatStats.fromJson builds from it
 * to the wrapped listener; PrintApiImpl.queryPrintStatus uses this parser.
 */
package com.valmeto.mike.micourse.print.network;

import com.android.volley.Response;
import com.valmeto.mike.micourse.print.completedOrder.model.RepeatStats;

import org.json.JSONObject;

/**
 * 解析打印情况查询结果
 */
final class CompletedOrderPageParser implements Response.Listener
{
	private Response.Listener listener;

	CompletedOrderPageParser(Response.Listener listener) {
		this.listener = listener;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		listener.onResponse(RepeatStats.fromJson(json));
	}
}
