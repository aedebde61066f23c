/*
 * Builds a PrintOrder summary from one completed-order JSON object, and CompletedOrderListParser
 * calls it once per element. totalMili and derateMili come from the root object; completeTime, the
 * counts and pipeNo come from orderDetail; the file list comes from orderDetail.printParam.
 */
package com.valmeto.mike.micourse.print.network;

import com.valmeto.mike.micourse.print.completedOrder.model.PrintOrder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 完成打印订单解析器
 */
public final class CompletedOrderParser
{
		public static PrintOrder parseCompletedOrder(JSONObject json ) {
			PrintOrder order = new PrintOrder();

			JSONObject orderDetail = json.optJSONObject("orderDetail");

			JSONArray printParams = orderDetail.optJSONArray("printParam");
			if (printParams == null) {
				printParams = new JSONArray();
			}

			json.optLong("billId");

			order.setTitle(orderDetail.optString("completeTime"));
			// Quantity is the number of printParam entries, and a missing array counts as zero.
			order.setQuantity(printParams.length());
			order.setCopies(orderDetail.optInt("totalNum"));
			order.setPageCount(orderDetail.optInt("totalPaper"));

			order.setOrderNo(orderDetail.optString("pipeNo"));
			order.setPrintMode(json.optInt("totalMili"));
			order.setStatus(json.optInt("derateMili"));

			ArrayList<String> options = new ArrayList<String>();

			for (int i = 0; i < printParams.length(); i ++) {
				// Each file becomes "name.ext", so name notes and ext pdf give "notes.pdf".
				options.add(printParams.optJSONObject(i).optJSONObject("object").optString("name") +
						"." + printParams.optJSONObject(i).optJSONObject("object").optString("ext"));

			}
			order.setOptions(options);
			return order;
		}
}
