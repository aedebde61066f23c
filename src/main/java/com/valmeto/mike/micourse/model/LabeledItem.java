package com.valmeto.mike.micourse.model;

/**
 * 带标签的信息
 */
public final class LabeledItem {

    /**
     * 需要标注的文字
     */
    public String text;
}
