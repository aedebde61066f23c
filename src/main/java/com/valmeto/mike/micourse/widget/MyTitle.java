/*
 * A title bar made of an inflated layout with left, center and right containers. The constructor
 * fills each container from a layout named in XML. The left falls back to a default layout given a
 * BackClickListener. The center falls back to a default layout whose title text comes from an
 * attribute. The right is filled only when its attribute names a layout other than the left
 * default. The setters swap out a container's content. setTitle writes to the text view of the
 * default center layout, so it does nothing when XML supplied another center layout.
 */
package com.valmeto.mike.micourse.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;

public class MyTitle extends FrameLayout {

    private TextView titleText;
    private ViewGroup leftContainer;
    private ViewGroup centerContainer;
    private ViewGroup rightContainer;

    private View leftView;
    private View rightView;
    private View centerView;

    public MyTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this as root, the layout is attached and the returned view is this bar itself, so
        // the lookups below search the whole bar.
        View view = inflate(getContext(), 2130968738, this);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MyTitle, defStyleAttr, 0);

        // The default left view gets a click listener for going back
        int leftId = typedArray.getResourceId(1, 2130968740);
        // Inflating with a null root means the layout's own root layout params are not applied.
        leftView = inflate(getContext(), leftId, null);
        // The listener is chosen by comparing ids, so only the fallback layout gets it, not a
        // custom left layout.
        if (leftId == 2130968740) {
            leftView.setOnClickListener(new BackClickListener(this));
        }
        leftContainer = (ViewGroup) view.findViewById(R.id.title_layout_left);
        leftContainer.addView(leftView);

        // The default center view shows the title text
        int centerId = typedArray.getResourceId(0, 2130968739);
        centerView = inflate(getContext(), centerId, null);
        if (centerId == 2130968739) {
            String titleValue = typedArray.getString(3);
            titleText = (TextView) centerView.findViewById(R.id.title);
            titleText.setText(titleValue);
        }
        centerContainer = (ViewGroup) view.findViewById(R.id.title_layout_center);
        centerContainer.addView(centerView);

        // The right view is only added when one is given
        int rightId = typedArray.getResourceId(2, 2130968740);
        rightContainer = (ViewGroup) view.findViewById(R.id.title_layout_right);
        if (rightId != 2130968740) {
            rightView = inflate(getContext(), rightId, null);
            rightContainer.addView(rightView);
        }

        // Recycled only after all attribute reads are done.
        typedArray.recycle();
    }

    public void setRightView(View rightView) {
        this.rightView = rightView;
        // Whatever was in the container is removed, so it holds only the new view.
        rightContainer.removeAllViewsInLayout();
        rightContainer.addView(rightView);
    }

    public void setCenterView(View centerView) {
        this.centerView = centerView;
        centerContainer.removeAllViewsInLayout();
        centerContainer.addView(centerView);
    }

    public void setLeftView(View leftView) {
        this.leftView = leftView;
        leftContainer.removeAllViewsInLayout();
        leftContainer.addView(leftView);
    }

    public View getLeftView() {
        return leftView;
    }

    public View getRightView() {
        return rightView;
    }

    public View getCenterView() {
        return centerView;
    }

    public void setTitle(String title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }

}
