/*
 * Casts the raw response to a JSONArray, parses each element with
 * CompletedOrderParser.parseCompletedOrder and delivers the resulting list to the wrapped
 * listener.
 */
package com.valmeto.mike.micourse.print.network;

import com.android.volley.Response;
import com.valmeto.mike.micourse.print.completedOrder.model.PrintOrder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 完成打印订单列表解析器
 */
public final class CompletedOrderListParser implements  Response.Listener
{
	private Response.Listener<List<PrintOrder>> listener;

	public CompletedOrderListParser(Response.Listener<List<PrintOrder>> listener) {
		this.listener = listener;
	}

	@Override
	public final void onResponse(Object response) {
		JSONArray orders = (JSONArray) response;

		listener.onResponse(parserOrderList(orders));
	}

	/**
	 * 解析已经完成的订单的列表
	 */
	private static List<PrintOrder> parserOrderList(JSONArray orderList) {
		List<PrintOrder> finishedOrderList = new ArrayList<PrintOrder>();

		// Orders keep the server's array order. An empty array still reaches the listener, as an
		// empty list rather than null.
		for (int i = 0; i < orderList.length(); i ++) {
			finishedOrderList.add(CompletedOrderParser
					.parseCompletedOrder(orderList.optJSONObject(i)));
		}

		return finishedOrderList;
	}
}
