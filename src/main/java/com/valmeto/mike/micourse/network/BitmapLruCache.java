/*
 * An LRU of bitmaps whose size is counted in kilobytes, matching the kilobyte budget that
 * BitmapCache passes in.
 */
package com.valmeto.mike.micourse.network;

import android.graphics.Bitmap;
import android.util.LruCache;

final class BitmapLruCache extends LruCache<String, Bitmap> {
    BitmapLruCache(int size) {
        super(size);
    }

    protected int sizeOf(String key, Bitmap value) {
        return (value.getRowBytes() * value.getHeight()) / 1024;
    }
}
