/*
 * Describes one file inside a completed print order: its name, page and copy counts, paper, sides,
 * binding, print mode, unit price and whether it has been printed. The class only stores values;
 * it computes nothing and checks no ranges.
 */
package com.valmeto.mike.micourse.print.completedOrder.model;

/**
 * 订单项目
 */
public final class OrderItem {

	// 文件名
	private String name;

	// 页码
	private int pages;

	// 份数
	private int copies;

	// 纸张类型
	private String paperType;

	// 纸张尺寸
	private int paperSize;

	// 单双面
	private int sides;

	// 装订
	private int binding;

	// 打印模式
	private int quality;

	// 打印单价
	private int priceUnit;

	// 是否已打印
	private boolean printed;

	public final String getName() {
		return this.name;
	}

    public final void setName(String name) {
        this.name = name;
    }

    public final int getPages() {
        return this.pages;
    }

    public final void setPages(int pages) {
        this.pages = pages;
    }

    public final int getCopies() {
        return this.copies;
    }

    public final void setCopies(int copies) {
        this.copies = copies;
    }

    public final String getPaperType() {
        return this.paperType;
    }

    public final void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    /**
     * Sides, binding, paper size and quality are kept as bare int codes; this class defines no
     * mapping from code to meaning, so the code that fills and reads them must agree on the
     * values.
     */
    public final int getSides() {
		return this.sides;
	}

	public final void setSides(int sides) {
		this.sides = sides;
	}

	public final int getBinding() {
		return this.binding;
	}

	public final void setBinding(int binding) {
		this.binding = binding;
	}

	public final int getPaperSize() {
		return this.paperSize;
	}

	public final void setPaperSize(int paperSize) {
		this.paperSize = paperSize;
	}

	public final int getQuality() {
		return this.quality;
	}

	public final void setQuality(int quality) {
		this.quality = quality;
	}

	public final int getPriceUnit() {
		return this.priceUnit;
	}

	public final void setPriceUnit(int priceUnit) {
		this.priceUnit = priceUnit;
	}

	/**
	 * A new object reports false until setPrinted(true) is called.
	 */
	public final boolean isPrinted() {
		return this.printed;
	}

	public final void setPrinted(boolean printed) {
		this.printed = printed;
	}
}
