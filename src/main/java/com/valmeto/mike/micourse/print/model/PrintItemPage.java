/*
 * Holds one parsed page of print items with the code read from its info object.
 */
package com.valmeto.mike.micourse.print.model;

import java.util.List;

/**
 * 一页打印项目
 */
public final class PrintItemPage
{
	public String code;
	public List<PrintItem> items;
}
