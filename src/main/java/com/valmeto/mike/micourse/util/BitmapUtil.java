/*
 * Decodes a resource at reduced size in two passes over its stream. The first pass reads only the
 * image bounds. calculateInSampleSize then picks a power-of-two sample size from those bounds, and
 * the second pass decodes the pixels with it.
 */
package com.valmeto.mike.micourse.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapUtil {

    /**
     * Returns 1 when the image fits. Otherwise both sides are first divided by 16, and the factor
     * doubles while both quotients still exceed the request. For example, 3200x2400 with a 100x100
     * request gives 200 and 150, which both pass, so the factor becomes 2. At that point 100 is
     * not above 100, so the result is 2.
     */
    private static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;

        if (width > reqWidth || height > reqHeight) {
            final int widthDivider = width / 16;
            final int heightDivider = height / 16;
            while (widthDivider / inSampleSize > reqWidth && heightDivider / inSampleSize > reqHeight) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmapFromResource(Context context, int resId,
                                                         int reqWidth, int reqHeight) {
        InputStream in = context.getResources().openRawResource(resId);

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        closeQuietly(in);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        Log.i("LOAD BIGMAP", "SIZE:" + options.inSampleSize);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // The bounds pass read the stream to its end: decode from a fresh one.
        in = context.getResources().openRawResource(resId);
        final Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        closeQuietly(in);
        return bitmap;
    }

    /**
     * An IOException from close is ignored; the stream must not be null.
     */
    private static void closeQuietly(InputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }

}
