/*
 * ListView whose measured width is the widest measured child, or a width set through setListWidth,
 * while its height stays as ListView measured it.
 */
package com.valmeto.mike.micourse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class WrapListView extends ListView {

    private int maxChildWidth = 0;

    public WrapListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WrapListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // Children are measured with the list's own specs, and only attached children, meaning
        // currently laid-out rows, are counted.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); ++i) {
            int childWidth = getChildAt(i).getMeasuredWidth();
            // maxChildWidth persists across measures, so between setListWidth calls the width can
            // only grow, and a set width acts as a minimum.
            maxChildWidth = Math.max(maxChildWidth, childWidth);
        }
        setMeasuredDimension(maxChildWidth, height);

    }

    public void setListWidth(int width) {
        // The new width takes effect at the next measure pass.
        maxChildWidth = width;
        System.out.println("setWidth");
    }
}
