/*
 * Holds the success value parsed from a single-item check reply; it is zero by default.
 */
package com.valmeto.mike.micourse.print.model;

/**
 * 上传结果
 */
public final class SingleUploadResult
{
	public int success = 0;
}
