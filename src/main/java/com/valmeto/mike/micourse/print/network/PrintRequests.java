/*
 * Builds and queues order-related requests on the shared RequestManager, with one method per
 * endpoint. The order-list, pipe-number and price lookups put their argument in the URL query
 * string and wrap the listener in a parser listener. The uniqid and bill lookups send form
 * parameters through ApiRequest and hand back Response2 unchanged. create returns a new instance
 * each time, but every instance uses the RequestManager singleton. getWaitingOrders,
 * getPriceByMili and getBillDetail return the queued Request.
 */
package com.valmeto.mike.micourse.print.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.valmeto.mike.micourse.api.ApiUrls2;
import com.valmeto.mike.micourse.network.ApiRequest;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.network.request.JsonObjectRequest2;
import com.valmeto.mike.micourse.network.request.JsonResultArrayRequest;
import com.valmeto.mike.micourse.network.request.PlainStringRequest;
import com.valmeto.mike.micourse.print.completedOrder.model.CompletedOrder;
import com.valmeto.mike.micourse.print.completedOrder.model.PrintOrder;
import com.valmeto.mike.micourse.print.unfinishPrint.UnFinishPrintOrder;
import com.valmeto.mike.micourse.util.Response2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打印订单请求
 */
public final class PrintRequests
{
	private RequestManager requestQueue;

	public PrintRequests(Context context) {
		requestQueue = RequestManager.getInstance(context);
	}

	public static PrintRequests create(Context context)
	{
		return new PrintRequests(context);
	}

	/** 获取等待中的订单*/
	public final Request getWaitingOrders(Response.Listener<UnFinishPrintOrder> listener, Response.ErrorListener errorListener) {
		// The state filter is part of the URL, and the request body argument is passed as null.
		String url = ApiUrls2.WAITING_ORDERS + "?state=WAITING";

		JsonResultArrayRequest request = new JsonResultArrayRequest(Request.Method.GET, url, null, new UnFinishPrintOrderListener(listener), errorListener);

		requestQueue.addRequestWithCookie(request);

		return request;
	}

	/** 获取已成功完成的订单列表*/
	public final void getSuccessOrders(Response.Listener<List<PrintOrder>> listener, Response.ErrorListener errorListener) {
		String url = ApiUrls2.SUCCESS_ORDERS + "?state=SUCCESS";

		// CompletedOrderListParser turns the JSON array into a List of PrintOrder before the
		// listener sees it.
		JsonResultArrayRequest request = new JsonResultArrayRequest(url, null, new CompletedOrderListParser(listener), errorListener);

		requestQueue.addRequestWithCookie(request);
	}

	/** 按流水号获取已完成打印订单*/
	public final void getOrderByPipeNo(String pipeNo, Response.Listener<CompletedOrder> listener, Response.ErrorListener errorListener) {
		// pipeNo is appended exactly as given, so it must already be valid inside a URL query.
		String url = ApiUrls2.ORDER_BY_PIPE_NO + "?pipeNo=" + pipeNo;

		JsonObjectRequest2 request = new JsonObjectRequest2(url, null, new CompletedOrderDetailParser(listener), errorListener);

		requestQueue.addRequestWithCookie(request);
	}

	/** 按米粒数获取价格*/
	public final Request getPriceByMili(int mili, Response.Listener<Double> priceListener, Response.ErrorListener errorListener)
	{
		// The integer goes into the query string unchanged, so 50 gives ?mili=50.
		String url = ApiUrls2.PRICE_BY_MILI + "?mili=" + mili;

		PlainStringRequest request = new PlainStringRequest(Request.Method.GET, url, null, new JsonDoubleListener(priceListener, errorListener), errorListener);

		requestQueue.addRequestWithCookie(request);

		return request;
	}

	/** 按uniqid获取订单*/
	public final void getOrderByUniqid(String uniqid, Response.Listener<Response2> listener, Response.ErrorListener errorListener) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uniqid", uniqid);

		ApiRequest request = new ApiRequest(ApiUrls2.ORDER_BY_UNIQID, params, listener, errorListener);

		requestQueue.addRequestWithCookie(request);
	}

	/** 按账单编号发送请求*/
	public final Request getBillDetail(long billId, Response.Listener<Response2> listener, Response.ErrorListener errorListener)
	{
		Map<String, String> params = new HashMap<String, String>();
		// Long.toString keeps ids beyond int range exact, so 3000000000 stays "3000000000".
		params.put("billId", Long.toString(billId));

		ApiRequest request = new ApiRequest(ApiUrls2.BILL_DETAIL, params, listener, errorListener);

		requestQueue.addRequestWithCookie(request);

		return request;
	}

}
