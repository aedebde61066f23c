/*
 * Holds one finished print order as plain fields with getters and setters: shop, creation time,
 * remark, totals, payment status, order id and its list of items. No field is checked or derived
 * here; each setter stores the value exactly as given.
 */
package com.valmeto.mike.micourse.print.completedOrder.model;

import java.util.ArrayList;

public final class CompletedOrder {

	// 店所名字
	private String shopName;

	// 下单时间
	private String createTime;

	// 备注
	private String remark;

	// 订单总价
	private int totalPrice;

	// 页码总数
	private int pageTotal;

	// 份数
	private int copyTotal;

	// 支付状态
	private int payStatus;



	// 订单项目
	private ArrayList<OrderItem> items;
    /**
     * Like every String and list field here, stays null until its setter runs.
     */
    private String orderId;

	public final String getShopName() {
		return this.shopName;
	}

	public final void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public final String getCreateTime() {
		return this.createTime;
	}

	public final void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public final String getRemark() {
		return this.remark;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}

	public final int getTotalPrice() {
		return this.totalPrice;
	}

	public final void setTotalPrice(int totalPrice) {
		this.totalPrice = totalPrice;
	}

	public final int getPageTotal() {
		return this.pageTotal;
	}

	public final void setPageTotal(int pageTotal) {
		this.pageTotal = pageTotal;
	}

	public final int getCopyTotal() {
		return this.copyTotal;
	}

	public final void setCopyTotal(int copyTotal) {
		this.copyTotal = copyTotal;
	}

	public final int getPayStatus() {
		return this.payStatus;
	}

	public final void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}

	/**
	 * Returns the very list object that setItems stored, so changes made through it show up in
	 * this order; it is null until setItems runs.
	 */
	public final ArrayList<OrderItem> getItems() {
		return this.items;
	}

	public final void setItems(ArrayList<OrderItem> items) {
		this.items = items;
	}

    public final String getOrderId() {
        return orderId;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
