/*
 * Serves as Volley's ImageLoader cache with two levels: an in-memory LRU of decoded bitmaps and,
 * when enough disk space is free, a disk LRU of JPEG copies. getInstance creates one shared
 * instance on first use. Lookups hash the URL with TimeUtil.toKey, try memory first and fall back
 * to decoding from disk. Stores go to memory when the key is new, and to disk when the disk cache
 * opened and an editor is granted. Disk hits are decoded but not copied back into memory.
 */
package com.valmeto.mike.micourse.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.valmeto.mike.micourse.util.DiskLruCache;
import com.valmeto.mike.micourse.util.Editor;
import com.valmeto.mike.micourse.util.StreamSnapshot;
import com.valmeto.mike.micourse.util.TimeUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class BitmapCache implements ImageLoader.ImageCache {
    /**
     * The disk cache is opened only when more than this much space (52,428,800 bytes) is free at
     * the cache directory.
     */
    private static final int DISK_CACHE_MIN_SIZE = 1024 * 1024 * 50;
    private static final int DISK_WRITE_BUFFER_SIZE = 1024 * 8;

    /**
     * Built on the first getInstance call and then reused, so the first caller's Context decides
     * the cache directory.
     */
    private static BitmapCache instance;
    private LruCache<String, Bitmap> memoryCache;
    private DiskLruCache diskCache;

    /**
     * requestCount rises on every getBitmap call. The other two counters rise on memory hits and
     * disk hits.
     */
    private int requestCount, memoryHitCount, diskHitCount;

    private BitmapCache(Context context) {
        // One eighth of maxMemory(), in kilobytes, becomes the LRU's size budget, which
        // BitmapLruCache.sizeOf measures against.
        final int memClass = ((int) (Runtime.getRuntime().maxMemory() / 1024)) / 8;
        memoryCache = new BitmapLruCache(memClass);

        final String cacheDir;
        // The external cache directory is used only while external storage is mounted; otherwise
        // the internal cache directory is used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = context.getExternalCacheDir().getPath();
        } else {
            cacheDir = context.getCacheDir().getPath();
        }
        final File cache = new File(cacheDir + File.separator + "bitmap");
        if (!cache.exists()) {
            cache.mkdirs();
        }

        boolean initializeDiskCache;
        long available;
        // getUsableSpace exists from API 9 on. Older versions multiply block size by free blocks:
        // 4096 × 20,000 = 81,920,000 bytes, which passes the 50 MB check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            available = cache.getUsableSpace();
        } else {
            StatFs stat = new StatFs(cache.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            available = blockSize * availableBlocks;
        }
        if (available > DISK_CACHE_MIN_SIZE) {
            initializeDiskCache = true;
        } else {
            initializeDiskCache = false;
        }
        // If the space check fails or open throws, diskCache stays null and every disk step below
        // is skipped.
        if (initializeDiskCache) {
            try {
                diskCache = DiskLruCache.open(cache);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static BitmapCache getInstance(Context context) {
        if (instance == null) {
            instance = new BitmapCache(context);
        }
        return instance;
    }

    @Override
    public Bitmap getBitmap(String url) {
        requestCount++;
        // putBitmap applies the same key transform, so reads and writes agree on keys.
        final String key = TimeUtil.toKey(url);
        Bitmap bitmap = memoryCache.get(key);
        if (bitmap != null) {
            memoryHitCount++;
        }
        if (bitmap == null) bitmap = loadFromDisk(key);
        return bitmap;
    }

    private Bitmap loadFromDisk(String key) {
        Bitmap bitmap = null;
        if (diskCache!= null) {
            try {
                StreamSnapshot snapshot = diskCache.get(key);
                if (snapshot != null) {
                    diskHitCount++;
                    // The stream is closed after decoding. If decodeStream fails it returns null,
                    // and Volley's ImageLoader then fetches the image from the network.
                    FileInputStream in = (FileInputStream) snapshot.getStream();
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        final String key = TimeUtil.toKey(url);
        // An existing memory entry for the key is kept, not replaced.
        if (memoryCache.get(key) == null)  {
            memoryCache.put(key, bitmap);
        }
        if (diskCache != null) {
            BufferedOutputStream out = null;
            try {
                // A null editor skips the disk write.
                Editor edit = diskCache.edit(key);
                if (edit != null) {
                    out = new BufferedOutputStream(edit.newOutputStream(), DISK_WRITE_BUFFER_SIZE);
                    // The bitmap is stored as JPEG at quality 100, so any transparency is lost on
                    // disk.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    new StringBuilder().append("cache ").append(url).append(" to disk").toString();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing the buffered stream here flushes its pending JPEG bytes.
                DiskLruCache.closeQuietly(out);
            }
        }
    }
}
