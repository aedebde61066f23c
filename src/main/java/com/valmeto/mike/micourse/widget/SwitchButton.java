/*
 * Bitmap-drawn on/off switch toggled by a click or a drag. Touch handling stores a signed drag
 * distance in offset, limited to travel. onDraw turns state and offset into the window of the
 * background bitmap shown under the thumb and mask. Clicks and completed drags flip state and
 * report it to the listener, and setState changes it silently.
 */
package com.valmeto.mike.micourse.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valmeto.mike.micourse.R;

public class SwitchButton extends View implements View.OnClickListener {

    private float currentX = 0;
    private boolean state = true;
    private float downX = 0f;
    private Rect srcRect = null;
    private Rect dstRect = null;
    /**
     * How far the background window can slide: the on background's width minus the thumb's width;
     * for example, 100 and 50 give 50.
     */
    private int travel;
    /**
     * Signed drag distance in pixels, measured from the down event. It is set to full travel and
     * then cleared around each toggle, so onDraw normally sees 0 at rest.
     */
    private int offset = 0;
    private Paint paint = null;
    private OnStateChangeListener listener = null;
    /**
     * Marks a drag in the direction that cannot toggle, so the next up event is consumed rather
     * than treated as a click.
     */
    private boolean moved = false;

    /**
     * Decoded during construction; these bitmaps' sizes fix both the view's size and travel.
     */
    private Bitmap bitmapBackgroundOn = BitmapFactory.decodeResource(getResources(), R.drawable.switch_background_on);
    private Bitmap bitmapBackgroundOff = BitmapFactory.decodeResource(getResources(), R.drawable.switch_background_off);
    private Bitmap bitmapThumb = BitmapFactory.decodeResource(getResources(), R.drawable.switch_thumb);
    private Bitmap bitmapMask = BitmapFactory.decodeResource(getResources(), R.drawable.switch_mask);

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOnClickListener(this);
        // This listener returns false, so onTouchEvent below still receives every event.
        setOnTouchListener(new NoOpTouchListener());

        travel = bitmapBackgroundOn.getWidth() - bitmapThumb.getWidth();
        srcRect = new Rect(0, 0,
                bitmapThumb.getWidth(), bitmapThumb.getHeight());
        dstRect = new Rect();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setAlpha(255);
        // DST_IN keeps layer pixels only where the mask is opaque, so drawing the mask last crops
        // the background and thumb to its shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs; the view is always the size of the thumb bitmap.
        setMeasuredDimension(bitmapThumb.getWidth(), bitmapThumb.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Picks the source window of the background. With a positive offset, or on at rest, the
        // window ends offset pixels left of the bitmap's right edge; otherwise it starts at
        // -offset. Example: background 100, thumb 50, on, offset 20 gives source 30..80.
        if (offset > 0 || (offset == 0 && state)) {
            if (dstRect != null) {
                dstRect.set(travel - offset, 0, bitmapBackgroundOn.getWidth() - offset,
                        bitmapThumb.getHeight());
            }
        } else if (offset < 0 || (offset == 0 && !state)) {
            if (dstRect != null) {
                dstRect.set(-offset, 0, bitmapThumb.getWidth() - offset, bitmapThumb.getHeight());
            }
        }

        // The offscreen layer keeps the DST_IN mask from erasing whatever the canvas already holds
        // beneath this view.
        int saveId = canvas.saveLayer(new RectF(srcRect),
                null, Canvas.ALL_SAVE_FLAG);
        if (state) {
            // Argument order: dstRect is the source region within the bitmap and srcRect is the
            // on-screen destination covering the whole view.
            canvas.drawBitmap(bitmapBackgroundOn, dstRect, srcRect, null);
        } else {
            canvas.drawBitmap(bitmapBackgroundOff, dstRect, srcRect, null);
        }
        canvas.drawBitmap(bitmapThumb, 0, 0, null);
        canvas.drawBitmap(bitmapMask, 0, 0, paint);
        canvas.restoreToCount(saveId);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean result = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                moved = false;
                invalidate();
                // Passing down to View starts its press and click tracking.
                result = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                currentX = event.getX();
                offset = (int) (currentX - downX);
                // Dragging left while on, or right while off, is cancelled to 0 and flagged in
                // moved; the opposite direction is kept.
                if (state && offset < 0 || (!state && offset > 0)) {
                    moved = true;
                    offset = 0;
                }
                // Clamped to plus or minus travel; for example, travel 50 and a 70 px drag give
                // 50.
                if (Math.abs(offset) > travel) {
                    offset = (offset > 0) ? travel : -travel;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Less than half the travel snaps back, and more than half toggles (travel 50 and
                // offset 30 toggles). Exactly half, and a zero offset without moved, fall to the
                // last branch, where View may turn a tap into a click.
                if (Math.abs(offset) > 0 && Math.abs(offset) < travel / 2) {
                    offset = 0;
                    invalidate();
                } else if (Math.abs(offset) > travel / 2 &&
                        (Math.abs(offset) <= travel)) {
                    offset = offset > 0 ? travel : -travel;
                    // A completed drag reports the new state the same way a click does.
                    state = !state;
                    if (listener != null) {
                        listener.onStateChanged(state);
                    }
                    invalidate();
                    offset = 0;
                } else if (offset == 0 && moved) {
                    // An up after a cancelled reverse drag is consumed without calling View, so no
                    // click fires, and the flag is cleared.
                    offset = 0;
                    moved = false;
                } else {
                    result = super.onTouchEvent(event);
                }
                break;
            default:
                // Other actions, such as cancel, redraw and go to View's handler.
                invalidate();
                result = super.onTouchEvent(event);
                break;
        }
        return result;
    }

    public void setOnChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Flips state from rest and tells the listener before the redraw.
        offset = state ? travel : -travel;
        state = !state;
        if (listener != null) {
            listener.onStateChanged(state);
        }
        invalidate();
        offset = 0;
    }

    public void setState(boolean state) {
        // Updates the state without notifying the listener, unlike a click or drag.
        offset = state ? -travel : travel;
        this.state = state;
        invalidate();
        offset = 0;
    }

    public boolean getState() {
        return state;
    }

}
