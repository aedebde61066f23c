/*
 * Holds the success and fail counts parsed from a batch submission reply.
 */
package com.valmeto.mike.micourse.print.model;

/**
 * 批量上传结果
 */
public final class BatchUploadResult
{
	public int success = 0; //成功上传的个数
	public int fail = 0; //失败个数
}
