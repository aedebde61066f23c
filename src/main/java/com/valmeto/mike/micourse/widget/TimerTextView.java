/*
 * TextView that draws a colored bar along its bottom. While a nonzero second count is set, it
 * draws a centered label such as "5s" in place of its text and becomes unclickable. With a count
 * of 0, its text shows again in the bar color and it is clickable.
 */
package com.valmeto.mike.micourse.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;

public class TimerTextView extends TextView {

    private Context context;
    /**
     * Bar height in raw pixels, not scaled for screen density.
     */
    private int barHeight = 5;

    private int seconds = 0;

    public TimerTextView(Context context) {
        super(context);
        this.context = context;
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.colorProgressBar));
        // The bar is drawn before TextView draws its text, so the text sits on top of it.
        canvas.drawRect(0, getHeight() - barHeight, getWidth(), getHeight(), paint);
        if (seconds != 0) {
            paint.setTextSize(70);
            paint.setColor(getResources().getColor(R.color.colorTimerText));
            paint.setTypeface(Typeface.DEFAULT);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(seconds + "s", getWidth() / 2, getHeight() - 10, paint);
            setClickable(false);
            // The real text is hidden with a transparent color while the count is shown, so only
            // the drawn label is visible.
            setTextColor(Color.TRANSPARENT);
        } else {
            setClickable(true);
            setTextColor(context.getResources().getColor(R.color.colorProgressBar));
        }
        super.onDraw(canvas);
    }

    public void setNumber(int number) {
        // Does not request a redraw; the new count appears on the next draw.
        this.seconds = number;
    }

}
