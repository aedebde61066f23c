package com.valmeto.mike.micourse.account.login.store;

/**
 * 下载设置
 */
public final class DownloadConfig {
	/**
	 * 下载文件保存路径
	 */
	public static String downloadDir = "micourse/download/";
	
	/**
	 * 下载文件后缀名
	 */
	public static String downloadSuffix = "";
}
