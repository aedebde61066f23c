/*
 * A TextView that draws a border in a fixed color and fills a rectangle from the left whose width
 * is progress / totalSize of the view width. Callers set totalSize and then call addProgress as
 * work advances. The first addProgress hides the text by making it transparent, and reset restores
 * the color and zeroes both counts. The text is drawn last, over the border and fill.
 */
package com.valmeto.mike.micourse.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

public class ProgressTextView extends TextView{
    private int totalSize;
    private int progress;
    /**
     * 1 shows the text and 0 hides it. onDraw applies this on every draw.
     */
    private int active;
    /**
     * Pulls the right and bottom lines in by this many pixels so they fall inside the view.
     */
    private int borderInset;
    private Context context;

    public ProgressTextView(Context context) {
        super(context);
        this.totalSize = 0;
        this.progress = 0;
        this.active = 1;
        this.borderInset = 1;
        this.context = context;
    }

    public ProgressTextView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.totalSize = 0;
        this.progress = 0;
        this.active = 1;
        this.borderInset = 1;
        this.context = context;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (active == 0) {
            setTextColor(Color.TRANSPARENT);
        } else {
            setTextColor(context.getResources().getColor(2131558459));
        }
        RectF dstRect = new RectF();
        // The fraction is computed in double. Example: progress 30 of 120 in a 400 px wide view
        // puts the fill's right edge at 100.
        dstRect.set(0, 0, (float)((progress+0.0)/(totalSize+0.0)) * getWidth(), getWidth());
        Log.i("DRAW", (float)((progress+0.0)/(totalSize+0.0)) * getWidth()+"#"+getWidth());
        Paint paint = new Paint();
        paint.setColor(context.getResources().getColor(2131558459));

        // Top
        canvas.drawLine(0,0,getWidth()-borderInset,0,paint);
        // Left
        canvas.drawLine(0, 0, 0, getHeight() - borderInset, paint);
        // Right
        canvas.drawLine(getWidth()-borderInset, 0, getWidth()-borderInset, getHeight()-borderInset, paint);
        // Bottom
        canvas.drawLine(0, getHeight()-borderInset, getWidth()-borderInset, getHeight()-borderInset, paint);
        canvas.drawRect(dstRect, paint);

        super.onDraw(canvas);
    }

    public void setTotalSize(int total) {
        this.totalSize = total;
    }

    /**
     * Does not invalidate or hide the text; the new value shows on the next draw.
     */
    public void setProgress(int total) {
        this.progress = total;
    }
    public final void addProgress(int size){
        this.progress+=size;
        this.active = 0;
        // Invalidating triggers a redraw, so the fill grows and the text color is applied.
        this.invalidate();
    }

    public final void reset(){
        this.setTextColor(context.getResources().getColor(2131558459));
        this.active = 1;
        // Both counts go to zero, so totalSize must be set again before progress is added.
        this.progress = this.totalSize = 0;
        this.invalidate();
    }
}
