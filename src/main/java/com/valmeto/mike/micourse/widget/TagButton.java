/*
 * TextView that applies the TagButtonStyle style by default when built from code or XML.
 */
package com.valmeto.mike.micourse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;

public class TagButton extends TextView {

    public TagButton(Context context) {
        this(context, null);
    }

    public TagButton(Context context, AttributeSet attrs) {
        // Passes TagButtonStyle as the default style resource with no default style attribute;
        // this four-argument TextView constructor exists only from API 21.
        super(context, attrs, 0, R.style.TagButtonStyle);
    }

    public TagButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // This constructor does not apply TagButtonStyle.
        super(context, attrs, defStyleAttr);

    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Accessibility services report this class's name instead of TextView's.
        return TagButton.class.getName();
    }
}
