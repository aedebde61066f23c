/*
 * Casts the raw response to a JSONObject, copies its fail and success integers into a
 * BatchUploadResult and passes that to the wrapped listener. A missing or non-numeric key reads as
 * 0.
 */
package com.valmeto.mike.micourse.print.network;

import com.android.volley.Response;
import com.valmeto.mike.micourse.print.model.BatchUploadResult;

import org.json.JSONObject;

/**
 * 解析批量提交的成功与失败个数
 */
final class BatchUploadResultParser implements Response.Listener
{
	private Response.Listener listener;

	BatchUploadResultParser(Response.Listener listener) {
		this.listener = listener;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject json = (JSONObject) response;

		BatchUploadResult result = new BatchUploadResult();
		result.fail = json.optInt("fail");
		result.success = json.optInt("success");

		listener.onResponse(result);
	}
}
