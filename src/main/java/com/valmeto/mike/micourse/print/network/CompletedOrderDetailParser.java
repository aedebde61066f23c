/*
 * Converts a completed-order JSON object into a CompletedOrder and hands it to the wrapped
 * listener. completeTime and totalMili come from the root object, and the remaining header fields
 * come from the nested orderDetail object. Each entry of orderDetail.printParam becomes one
 * OrderItem, built from the entry itself, its object child and its param child.
 */
package com.valmeto.mike.micourse.print.network;

import com.android.volley.Response;
import com.valmeto.mike.micourse.print.completedOrder.model.CompletedOrder;
import com.valmeto.mike.micourse.print.completedOrder.model.OrderItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 完成打印订单详情解析器
 */
public final class CompletedOrderDetailParser implements Response.Listener
{
	private Response.Listener<CompletedOrder> listener;

	public CompletedOrderDetailParser(Response.Listener<CompletedOrder> listener) {
		this.listener = listener;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject json = (JSONObject) response;

		CompletedOrder completedOrderDetail = new CompletedOrder();

		json.optLong("billId");

		completedOrderDetail.setCreateTime(json.optString("completeTime"));

		completedOrderDetail.setPayStatus(json.optInt("totalMili"));

		// orderDetail must be present, because optJSONObject returns null for a missing key and
		// the next line dereferences it.
		JSONObject orderDetail = json.optJSONObject("orderDetail");

		completedOrderDetail.setShopName(orderDetail.optString("time"));

		completedOrderDetail.setRemark(orderDetail.optString("completeTime"));

		completedOrderDetail.setOrderId(orderDetail.optString("pipeNo"));

		completedOrderDetail.setPageTotal(orderDetail.optInt("totalNum"));

		completedOrderDetail.setCopyTotal(orderDetail.optInt("totalPaper"));

		/* parse the list of print parameters */

		JSONArray printParams = orderDetail.optJSONArray("printParam");
		// A missing printParam counts as empty, which gives a total of 0 and no items.
		if (printParams == null) {
			printParams = new JSONArray();
		}

		completedOrderDetail.setTotalPrice(printParams.length());

		ArrayList<OrderItem> items= new ArrayList<OrderItem>();

		for (int i = 0; i < printParams.length(); i ++)
		{
			JSONObject param = printParams.optJSONObject(i);

			OrderItem item = new OrderItem();
			item.setPages(param.optInt("objectId"));
			item.setQuality(param.optInt("downloadCost"));
			item.setPriceUnit(param.optInt("printCost"));

			// Each entry needs an object child; name and ext read as empty strings when absent.
			JSONObject file = param.optJSONObject("object");

			item.setName(file.optString("name"));
			item.setPaperType(file.optString("ext"));

			/********扩展的设置参数*********/
			JSONObject option = param.optJSONObject("param");

			// A missing param object counts as empty, so the four settings below all read 0.
			if (option == null) {
				option = new JSONObject();
			}

			item.setCopies(option.optInt("scale")); //缩印

			item.setSides(option.optInt("num"));


			item.setBinding(option.optInt("paperNum"));

			item.setPaperSize(option.optInt("count"));
			items.add(item);
		}

		completedOrderDetail.setItems(items);

		listener.onResponse(completedOrderDetail);
	}
}
