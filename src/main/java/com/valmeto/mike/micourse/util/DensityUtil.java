/*
 * Converts a dp size into whole pixels using the display density.
 */
package com.valmeto.mike.micourse.util;

import android.content.Context;

/**
 * dp与px的转换
 */
public final class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
