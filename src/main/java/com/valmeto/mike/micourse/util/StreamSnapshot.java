package com.valmeto.mike.micourse.util;

import java.io.Closeable;
import java.io.InputStream;

/** A snapshot of the values for an entry. */
public final class StreamSnapshot implements Closeable {
    private final InputStream[] streams;

    StreamSnapshot(InputStream[] streams) {
        this.streams = streams;
    }

    /** Returns the unbuffered stream of the first value. */
    public InputStream getStream() {
        // Only the first value is exposed; closing the snapshot also closes this stream.
        return streams[0];
    }

    @Override
    public void close() {
        // Closes every stream, including those never returned by getStream.
        for (InputStream source : streams) {
            DiskLruCache.closeQuietly(source);
        }
    }
}
