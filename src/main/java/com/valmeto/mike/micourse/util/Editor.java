package com.valmeto.mike.micourse.util;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Handle for one in-progress write to a cache entry; it is valid only while the entry points back
 * to it.
 */
public final class Editor {
    final JournalEntry entry;
    private DiskLruCache cache;
    boolean hasErrors;

    Editor(DiskLruCache cache, JournalEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    /**
     * Returns an output stream where the object may be stored. The returned
     * stream is not buffered; consider wrapping it in a
     * {@link java.io.BufferedOutputStream BufferedOutputStream}.
     */
    public OutputStream newOutputStream() throws FileNotFoundException {
        synchronized (cache) {
            // A stale editor is rejected with IllegalStateException.
            if (entry.editor != this) {
                throw new IllegalStateException();
            }
            // Writes go to the entry's dirty file, and I/O failures there are swallowed by
            // CacheOutputStream, which sets hasErrors.
            return new CacheOutputStream(this, new FileOutputStream(entry.getDirtyFile()));
        }
    }

    /**
     * Commits this edit. After a failed write the dirty file is dropped, so the entry keeps its
     * old value or is removed.
     */
    public void commit() throws IOException {
        if (hasErrors) {
            entry.getDirtyFile().delete();
        }
        cache.completeEdit(this);
    }

}
