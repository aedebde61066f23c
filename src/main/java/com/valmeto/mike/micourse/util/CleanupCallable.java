/*
 * Runs the cache's background cleanup while holding the cache's lock. It trims the cache to its
 * size limit. When the journal needs rebuilding, it rewrites it and resets the redundant operation
 * count.
 */
package com.valmeto.mike.micourse.util;

import java.io.IOException;
import java.util.concurrent.Callable;

final class CleanupCallable implements Callable<Void> {

    private DiskLruCache diskLruCache;

    CleanupCallable(DiskLruCache diskLruCache) {
        this.diskLruCache = diskLruCache;
    }

    @Override
    public Void call() throws IOException {
        synchronized (diskLruCache) {
            // With no journal writer, the call returns without trimming.
            if (diskLruCache.journalWriter == null) {
                return null;
            }
            diskLruCache.trimToSize();
            if (diskLruCache.journalRebuildRequired()) {
                diskLruCache.rebuildJournal();
                diskLruCache.resetRedundantOpCount();
            }
            return null;
        }
    }

}
