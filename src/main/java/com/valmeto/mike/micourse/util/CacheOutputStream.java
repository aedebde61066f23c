package com.valmeto.mike.micourse.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Output stream that swallows I/O errors of the underlying stream.
 */
final class CacheOutputStream extends FilterOutputStream {

    CacheOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void write(int oneByte) {
        try {
            out.write(oneByte);
        } catch (IOException ignored) {
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        // Overridden because FilterOutputStream would otherwise forward arrays one byte at a time.
        try {
            out.write(buffer, offset, length);
        } catch (IOException ignored) {
        }
    }

    @Override
    public void close() {
        // Close failures are dropped too, so callers never learn that a write failed.
        try {
            out.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void flush() {
        try {
            out.flush();
        } catch (IOException ignored) {
        }
    }

}
