/*
 * Casts the raw response to a JSONObject, copies its success integer into a SingleUploadResult and
 * passes that to the wrapped listener. optInt yields 0 when success is missing.
 */
package com.valmeto.mike.micourse.print.network;

import com.android.volley.Response;
import com.valmeto.mike.micourse.print.model.SingleUploadResult;

import org.json.JSONObject;

/**
 * 解析单个项目的提交结果
 */
final class SingleUploadResultParser implements Response.Listener
{
	private Response.Listener listener;

	SingleUploadResultParser(Response.Listener listener) {
		this.listener = listener;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject json = (JSONObject) response;

		SingleUploadResult result = new SingleUploadResult();
		result.success = json.optInt("success");

		json.optInt("repeat");
		json.optInt("badFormat");

		listener.onResponse(result);
	}
}
