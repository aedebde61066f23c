/*
 * Per-child layout parameters for a flow layout: optional horizontal and vertical spacing read
 * from XML, an auto-wrap flag, and separate gap values set from code. A spacing of -1 means it was
 * not given in XML.
 */
package com.valmeto.mike.micourse.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.valmeto.mike.micourse.R;

public final class FlowLayoutParams extends ViewGroup.LayoutParams {

    /**
     * Stays UNSET (-1) unless XML supplies a dimension; hasHorizontalSpacing and
     * hasVerticalSpacing test against it.
     */
    int horizontalSpacing = UNSET;
    int verticalSpacing = UNSET;
    /**
     * Written only through setSpacing and independent of the XML spacing fields.
     */
    int gapHorizontal;
    int gapVertical;
    boolean autoWrap = false;

    private static int UNSET = -1;

    public FlowLayoutParams() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public FlowLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Reads attributes by raw index: 0 as a boolean, 1 and 2 as pixel sizes. These indices
        // must match the attribute order of the FlowLayout_LayoutParams styleable.
        TypedArray array = context.obtainStyledAttributes(attributeSet,
                R.styleable.FlowLayout_LayoutParams);
        try {
            horizontalSpacing = array.getDimensionPixelSize(1, UNSET);
            verticalSpacing = array.getDimensionPixelSize(2, UNSET);
            autoWrap = array.getBoolean(0, false);
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            array.recycle();
        }
    }

    @SuppressWarnings("unused")
    public FlowLayoutParams(ViewGroup.LayoutParams layoutParameters) {
        super(layoutParameters);
    }

    @SuppressWarnings("unused")
    public final boolean hasHorizontalSpacing() {
        return horizontalSpacing != UNSET;
    }

    @SuppressWarnings("unused")
    public final boolean hasVerticalSpacing() {
        return verticalSpacing != UNSET;
    }

    /**
     * Writes the gap fields only, so hasHorizontalSpacing and hasVerticalSpacing are unaffected.
     */
    public final void setSpacing(int horizontalSpacing, int verticalSpacing) {
        gapHorizontal = horizontalSpacing;
        gapVertical = verticalSpacing;
    }

}
