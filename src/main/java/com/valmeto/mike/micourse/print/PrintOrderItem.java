package com.valmeto.mike.micourse.print;

/**
 * 打印订单中的一个文件
 */
public final class PrintOrderItem
{
	public String name; //文件名
	public String ext; //文件扩展名
	public int scale; //缩印，每张的页数
	public int num; //页数
	public int paperNum; //张数
	public int count; //份数
	public int downloadCost; //下载所需米粒
	public int printCost; //打印所需米粒
	public int objectId; //文档id
}
