/*
 * Turns a JSON array response into an UnFinishPrintOrder and forwards it to the wrapped listener.
 * parseOrder reads only the first element and fills a PrintSummary from it and its "orderDetail"
 * object. It then converts the timestamps and builds the file list with PrintFileParser. A JSON
 * error anywhere makes the listener receive null rather than a partly filled order.
 */
package com.valmeto.mike.micourse.print.network;

import com.android.volley.Response;
import com.valmeto.mike.micourse.network.DateUtils;
import com.valmeto.mike.micourse.print.PrintOrderItem;
import com.valmeto.mike.micourse.print.PrintSummary;
import com.valmeto.mike.micourse.print.unfinishPrint.UnFinishPrintOrder;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析未完成的打印任务返回值, json 返回数组类型
 */
public final class UnFinishPrintOrderListener implements Response.Listener {

    private Response.Listener<UnFinishPrintOrder> listener;

    public UnFinishPrintOrderListener(Response.Listener<UnFinishPrintOrder> listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray jsonArray = (JSONArray) response;
        UnFinishPrintOrder order = parseOrder(jsonArray);
        // Called even when parsing failed, so the listener must handle a null order.
        listener.onResponse(order);
    }

    private static UnFinishPrintOrder parseOrder(JSONArray array) {
        UnFinishPrintOrder order = null;
        try {
            // Only index 0 is read; an empty array throws JSONException here and the result is
            // null.
            JSONObject jsonObject = array.getJSONObject(0);
            order = new UnFinishPrintOrder();
            PrintSummary summary = new PrintSummary();
            JSONObject detail = jsonObject.getJSONObject("orderDetail");
            // optInt and optLong give 0 for missing fields. getString, getJSONObject and
            // getJSONArray throw instead, so orderDetail, pipeNo, time, state and printParam are
            // required.
            summary.billId = jsonObject.optInt("billId");
            summary.pipeNo = detail.getString("pipeNo");
            summary.pageCount = detail.optInt("totalNum");
            summary.sheetCount = detail.optInt("totalPaper");
            summary.cost = jsonObject.optInt("totalMili");
            order.summary = summary;
            Date date = DateUtils.parse(jsonObject.getString("time"));
            order.time = date.getTime();
            // Converts seconds to milliseconds to match order.time; for example, 1500 becomes
            // 1500000, multiplied as a long.
            order.expireTime = jsonObject.optLong("expireTime") * 1000L;
            String state = detail.getString("state");
            // Any other state string gives false, and the comparison is case-sensitive.
            order.started = state.equals("STARTED"); // 如果 STARTED, 则开始打印了
            JSONArray pfArray = detail.getJSONArray("printParam");
            // Presized to the array length, with one parsed item added per element in order.
            ArrayList<PrintOrderItem> items = new ArrayList<>(pfArray.length());
            for (int i = 0; i < pfArray.length(); i++) {
                JSONObject file = pfArray.getJSONObject(i);
                PrintOrderItem item = PrintFileParser.parseFile(file);
                items.add(item);
            }
            order.printFiles = items;
        } catch (JSONException e) {
            e.printStackTrace();
            // Discards the partly built order so the listener never gets a mix of parsed and
            // default fields.
            order = null;
        }
        return order;
    }
}
