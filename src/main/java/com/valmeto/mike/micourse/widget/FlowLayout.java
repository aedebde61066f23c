/*
 * Lays out children in lines. onMeasure walks the children in order and starts a new line when a
 * child asks for one or would pass the available length, storing each child's left and top in its
 * FlowLayoutParams. onLayout then places children at those stored points. orientation chooses
 * whether lines run across or down. Spacing comes from the layout attributes unless a child's
 * params set their own. maxLines ends measuring early and limits how many children onLayout
 * places. When debugLines is set, drawChild draws arrows showing the spacing.
 */
package com.valmeto.mike.micourse.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.valmeto.mike.micourse.R;


/**
* Layout that places its children in lines and starts a new line when one is full.
*/
public class FlowLayout extends ViewGroup {    
  /**
   * Layout-wide gaps read from attributes. A child uses them only when its params leave the
   * matching spacing unset.
   */
  private int horizontalSpacing = 0;
  private int verticalSpacing = 0;
  /**
   * HORIZONTAL (0) makes lines run left to right. Any other value makes them run top to bottom.
   */
  private int orientation = HORIZONTAL;


  private int lineCount;
  /**
   * Number of children onLayout places. onMeasure resets it to all children and lowers it when
   * maxLines cuts the pass short.
   */
  private int childCount;

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    // All three generators return FlowLayoutParams, which onMeasure and onLayout cast to without
    // checking.
    return new FlowLayoutParams();
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new FlowLayoutParams(getContext(), attrs);
  }

  @Override
  protected LayoutParams generateLayoutParams(LayoutParams p) {
    return new FlowLayoutParams(p);
  }


  public FlowLayout(Context context) {
    super(context);
    readAttributes(context, null);
  }
  public FlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
  }
  public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    readAttributes(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Starts at 1 and rises on every wrap. The very first child never wraps, since it already
    // starts the first line.
    lineCount = 1; 
    childCount = getChildCount();

    // Available length inside the padding in each direction.
    final int widthSize = MeasureSpec.getSize(widthMeasureSpec) -
        getPaddingRight() - getPaddingLeft();
    final int heightSize = MeasureSpec.getSize(heightMeasureSpec) -
        getPaddingTop() - getPaddingBottom();

    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    // Size and mode in the direction the lines run
    int lineSize;
    int lineMode;
    if (orientation == HORIZONTAL) {
      lineSize = widthSize;
      lineMode = widthMode;
    } else {
      lineSize = heightSize;
      lineMode = heightMode;
    }
    // x is the next start along the current line, and y is where the current line starts across.
    // maxX holds the current line's thickness including spacing. lineSpacingSpacer holds its
    // thickest child without spacing.
    int x = 0;
    int y = 0;
    int width = 0;
    int height = 0;
    int maxX = 0;
    int lineWidth = 0;
    int maxLineWidth = 0;
    int lineSpacingSpacer = 0;
    boolean firstChild = true;

    int count = getChildCount();
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);

      if (child.getVisibility() == GONE) {
        continue;
      }

      FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();
      // measureChild gives each child this layout's specs minus its padding.
      measureChild(child, widthMeasureSpec, heightMeasureSpec);

      int childHorizontalSpacing;
      int childVerticalSpacing;

      // A child value of -1 means unset, so the layout spacing applies. A child value of 0 is kept
      // as a real zero gap.
      if (params.hasHorizontalSpacing()) {
        childHorizontalSpacing = params.horizontalSpacing;
      } else {
        childHorizontalSpacing = horizontalSpacing;
      }

      if (params.hasVerticalSpacing()) {
        childVerticalSpacing = params.verticalSpacing;
      } else {
        childVerticalSpacing = verticalSpacing;
      }

      width = child.getMeasuredWidth();
      height = child.getMeasuredHeight();

      // Size and spacing of the child along the line and across it
      int childLength;
      int childThickness;
      int spacingLength;
      int spacingThickness;
      if (orientation == HORIZONTAL) {
        childLength = width;
        childThickness = height;
        spacingLength = childHorizontalSpacing;
        spacingThickness = childVerticalSpacing;
      } else {
        childLength = height;
        childThickness = width;
        spacingLength = childVerticalSpacing;
        spacingThickness = childHorizontalSpacing;
      }    

      // childEnd is where the child would end on the current line, and x moves past the spacing
      // that follows it.
      int childEnd = x + childLength;
      x = childEnd + spacingLength;
      int lineThickness;
      // The first visible child never wraps, and autoWrap always wraps. Otherwise a child wraps
      // only when the length is bounded and it would end past it; trailing spacing does not count.
      // Example: with lineSize 300, children 100 wide and spacing 20, the ends are 100, 220 and
      // 340, so the third child starts a new line at 0 and the next x is 120.
      if (!firstChild && (params.autoWrap
          || (lineMode != MeasureSpec.UNSPECIFIED && childEnd > lineSize))) {
        lineCount++;
        if (lineCount > maxLines) {
          // The child that would open a line beyond maxLines, and every child after it, is neither
          // positioned nor placed by onLayout.
          childCount = i;
          break;
        }
        lineSpacingSpacer = childThickness;
        lineThickness = childThickness + spacingThickness;
        x = spacingLength + childLength;
        // The new line starts after the previous line's full thickness, including its spacing.
        y += maxX;
        childEnd = childLength;
      } else {
        lineThickness = maxX;
      }
      // The line's thickness is its thickest child plus that child's spacing across.
      maxX = Math.max(lineThickness, spacingThickness + childThickness);
      lineSpacingSpacer = Math.max(lineSpacingSpacer, childThickness);
      firstChild = false;

      int gapHorizontal, gapVertical;

      if (orientation == HORIZONTAL) {
        // The left edge is the padding plus the child's start along the line. In vertical mode the
        // child's length along the line is its height, so the top works out the same way.
        gapHorizontal = getPaddingLeft() + childEnd - childLength;
        gapVertical = getPaddingTop() + y;
      } else {
        gapHorizontal = getPaddingLeft() + y;
        gapVertical = getPaddingTop() + childEnd - height;
      }    

      params.setSpacing(gapHorizontal, gapVertical);
      maxLineWidth = Math.max(maxLineWidth, childEnd);
      // The extent across the lines is the last line's start plus its thickest child, leaving out
      // trailing spacing. Example: two lines of 40 px children with 10 px spacing give 50 + 40 =
      // 90 before padding.
      lineWidth = y+lineSpacingSpacer;
    }

    if (orientation == HORIZONTAL) {
      maxLineWidth += getPaddingLeft();
      maxLineWidth += getPaddingRight();

      lineWidth += getPaddingBottom();
      lineWidth += getPaddingTop();
    } else {
      maxLineWidth += getPaddingTop();
      maxLineWidth += getPaddingBottom();

      lineWidth += getPaddingRight();
      lineWidth += getPaddingLeft();
    }

    if (orientation == HORIZONTAL) {
      // resolveSize returns the spec size for EXACTLY, the smaller value for AT_MOST, and the
      // computed size for UNSPECIFIED.
      setMeasuredDimension(resolveSize(maxLineWidth, widthMeasureSpec),
              resolveSize(lineWidth, heightMeasureSpec));
    } else {
      setMeasuredDimension(resolveSize(lineWidth, widthMeasureSpec),
              resolveSize(maxLineWidth, heightMeasureSpec));
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // Uses the positions stored by the last onMeasure and ignores the bounds passed in.
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();
      child.layout(params.gapHorizontal, params.gapVertical,
                   params.gapHorizontal + child.getMeasuredWidth(),
                   params.gapVertical + child.getMeasuredHeight());
    }
  }

  @Override
  protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
    boolean result = super.drawChild(canvas, child, drawingTime);
    // Yellow arrows show a child's own spacing and green arrows show the layout spacing. Both are
    // drawn to the right of and below the child in either orientation. A red tick marks the start
    // of an autoWrap child.
    if (debugLines) {
      Paint yp = createDebugPaint(Color.YELLOW);
      Paint gp = createDebugPaint(Color.GREEN);
      Paint rp = createDebugPaint(Color.RED);

      FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();

      int l = child.getLeft();
      int t = child.getTop();
      int ar = child.getRight();
      int ab = child.getBottom();
      
      float x,y;
      if (params.horizontalSpacing>0) {
        x = ar;
        y = t + child.getHeight()/2.0f;
        canvas.drawLine(
           x, y,
           x+params.horizontalSpacing,
           y, yp);
        canvas.drawLine(
            x+params.horizontalSpacing-4,
            y-4,
            x+params.horizontalSpacing,
            y, yp);
        canvas.drawLine(
            x+params.horizontalSpacing-4,
            y+4,
            x+params.horizontalSpacing,
            y, yp);
      } else if (!params.hasHorizontalSpacing() && horizontalSpacing>0) {
        x = ar;
        y = t + child.getHeight()/2.0f;
        canvas.drawLine(
           x, y,
           x+horizontalSpacing,
           y, gp);
        canvas.drawLine(
            x+horizontalSpacing-4,
            y-4,
            x+horizontalSpacing,
            y, gp);
        canvas.drawLine(
            x+horizontalSpacing-4,
            y+4,
            x+horizontalSpacing,
            y, gp);
      }
      if (params.verticalSpacing>0) {
        x = l + child.getWidth()/2.0f;
        y = ab;
        canvas.drawLine(
           x, y,
           x,
           y+params.verticalSpacing, yp);
        
        canvas.drawLine(
            x-4,
            y+params.verticalSpacing-4,
            x,
            y+params.verticalSpacing, yp);
        canvas.drawLine(
            x+4,
            y+params.verticalSpacing-4,
            x,
            y+params.verticalSpacing, yp);
      } else if (!params.hasVerticalSpacing() && verticalSpacing>0) {
        x = l + child.getWidth()/2.0f;
        y = ab;
        canvas.drawLine(
           x, y,
           x,
           y+verticalSpacing, gp);
        canvas.drawLine(
            x-4,
            y+verticalSpacing-4,
            x,
            y+verticalSpacing, gp);
        canvas.drawLine(
            x+4,
            y+verticalSpacing-4,
            x,
            y+verticalSpacing, gp);
      }
      if (params.autoWrap) {
        if (orientation == HORIZONTAL) {
          canvas.drawLine(
           l, t + child.getHeight()/2.0f-6,
           l, t + child.getHeight()/2.0f+6, rp);
        } else {
          canvas.drawLine(
           l + child.getWidth()/2.0f-6, t,
           l + child.getWidth()/2.0f+6, t, rp);
        }
      }
    }
    return result;
  }

  @Override
  protected boolean checkLayoutParams(LayoutParams p) {
    return p instanceof FlowLayoutParams;
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    // The indices below are positions in the R.styleable.FlowLayout array, so they must match its
    // declaration order.
    TypedArray a = context.obtainStyledAttributes(attrs,
            R.styleable.FlowLayout);

    try {
      horizontalSpacing = a.getDimensionPixelSize(0, 0);
      verticalSpacing = a.getDimensionPixelSize(1, 0);
      orientation = a.getInteger(2, HORIZONTAL);
      debugLines = a.getBoolean(4, false);
      maxLines = a.getInt(3, Integer.MAX_VALUE);
    } finally {
      a.recycle();
    }
  }

  /**
   * Orientation value for lines that run left to right.
   */
  private static final int HORIZONTAL = 0;

  private int maxLines = Integer.MAX_VALUE;
  private boolean debugLines = false;

  /**
   * LayoutParams are used by view to set their position in the layout
   */
  public static class FlowLayoutParams extends LayoutParams {
    /**
     * The gap between this view and the view below it
     */
    private int verticalSpacing = -1;

    /**
     * The gap between this view and the view to its right
     */
    private int horizontalSpacing = -1;

 
    /**
     * Top-left position computed by onMeasure in this layout's coordinates and read by onLayout.
     */
    private int gapHorizontal = 0;
    private int gapVertical = 0;

    /**
    * If set, this view always starts a new line.
    */
    private boolean autoWrap = false;

    public FlowLayoutParams() {
      super(MATCH_PARENT, WRAP_CONTENT);
    }

    public FlowLayoutParams(Context c, AttributeSet attrs) {
      super(c, attrs);
      setAdditionalAttributes(c, attrs);
    }

    /**
     * Only width and height are copied, so spacing stays -1 (unset) and autoWrap stays false.
     */
    public FlowLayoutParams(LayoutParams p) {
      super(p);
    }

    private void setSpacing(int x, int y){
      this.gapHorizontal = x;
      this.gapVertical = y;
    }

    protected void setAdditionalAttributes(Context context, AttributeSet attrs) {
      TypedArray a = context.obtainStyledAttributes(attrs,
              R.styleable.FlowLayoutParams);
      try {
        // Uses -1 as the default, so a missing attribute stays unset and the layout spacing
        // applies.
        horizontalSpacing = a.getDimensionPixelSize(
                R.styleable.FlowLayoutParams_horizontalSpacing, -1);
            verticalSpacing = a.getDimensionPixelSize(
                R.styleable.FlowLayoutParams_verticalSpacing, -1);
        autoWrap = a.getBoolean(R.styleable.FlowLayoutParams_autoWrap, false);
      } finally {
        a.recycle();
      }
    }

    protected boolean hasHorizontalSpacing() {
      // Zero counts as set, so a child can ask for no gap even when the layout has one.
      return horizontalSpacing >= 0;
    }
    protected boolean hasVerticalSpacing() {
      return verticalSpacing >= 0;
    }
  }

  private static Paint createDebugPaint(int color) {
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(color);
    paint.setStrokeWidth(2.0f);
    return paint;
  }
}
