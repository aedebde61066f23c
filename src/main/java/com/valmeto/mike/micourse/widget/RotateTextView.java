/*
 * A TextView that draws its text shifted and rotated. The angle and two shift factors come from
 * XML attributes. onDraw moves the canvas by each factor times the measured size and then rotates
 * about that new origin.
 */
package com.valmeto.mike.micourse.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;

/**
 * This is a widget for we need to show text in a rotated angle.
 */
public class RotateTextView extends TextView {

    // degrees = clockwise
    private int rotationDegrees;
    private float translateXFactor;
    private float translateYFactor;


    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RotateTextView);
        try {
            // The indices are positions in the R.styleable.RotateTextView array. Missing
            // attributes give no rotation and no shift.
            this.rotationDegrees = a.getInt(2, 0);
            this.translateXFactor = a.getFloat(0, 0f);
            this.translateYFactor = a.getFloat(1, 0f);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Translating before rotating makes the shifted point the pivot. For example, factors 0.5
        // and 0.5 on a 200x100 view pivot at (100, 50). Only drawing changes, so the measured size
        // stays that of the unrotated text.
        canvas.translate(getMeasuredWidth() * translateXFactor, getMeasuredHeight() * translateYFactor);
        canvas.rotate(rotationDegrees);
        super.onDraw(canvas);
    }
}
