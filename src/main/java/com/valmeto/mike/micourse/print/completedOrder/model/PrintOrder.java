/*
 * Models one print job for display: title, counts, print mode, status, order number and a list of
 * option labels. Only the option list has logic, turned into a single line of text for the screen.
 */
package com.valmeto.mike.micourse.print.completedOrder.model;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 订单
 */
public final class PrintOrder {

	// 文件名
	private String title;

	// 页码
	private int quantity;

	// 份数
	private int copies;

	// 纸张数量
	private int pageCount;

	// 打印模式
	private int printMode;

	// 打印选项
	private ArrayList<String> options;

	// 打印状态
	private int status;

    private String orderNo;

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final int getQuantity() {
		return this.quantity;
	}

	public final void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public final int getCopies() {
		return this.copies;
	}

	public final void setCopies(int copies) {
		this.copies = copies;
	}

	public final int getPageCount() {
		return this.pageCount;
	}

	public final void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public final int getPrintMode() {
		return this.printMode;
	}

	public final void setPrintMode(int printMode) {
		this.printMode = printMode;
	}

	public final void setOptions(ArrayList<String> options) {
		this.options = options;
	}

	/**
	 * Joins the options with the one-character "、" separator: for ["A4","colour"] the loop builds
	 * "、A4、colour" and substring(1) strips the leading separator, giving "A4、colour". An empty
	 * list leaves text as "" and returns "". setOptions must have run first, as the list has no
	 * default.
	 */
	public final String getOptionsText() {
		String text = "";
		Iterator<String> iter = this.options.iterator();
		while (iter.hasNext()) {
			text += "、" + iter.next();
		}
		return (text.equals("")) ? "" : text.substring(1);
	}

	public final int getStatus() {
		return this.status;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

    public final String getOrderNo() {
        return orderNo;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
