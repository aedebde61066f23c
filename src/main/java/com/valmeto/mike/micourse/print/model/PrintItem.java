package com.valmeto.mike.micourse.print.model;

/**
 * 打印列表中的文件项目
 */
public final class PrintItem
{
	public String name; //名称
	public String ext; //文件扩展名
	/**
	 * id and type together identify the item in every request.
	 */
	public int id;
	public String type; //项目类型，如"RESOURCE"
	public String datetime; //只保留日期部分，不含时分秒
	public boolean checked = false; //是否被复选框选中
}
