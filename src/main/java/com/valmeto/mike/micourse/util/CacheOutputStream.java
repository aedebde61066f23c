package com.valmeto.mike.micourse.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Output stream that swallows I/O errors of the underlying stream and marks its edit as failed.
 */
final class CacheOutputStream extends FilterOutputStream {
    private final Editor editor;

    CacheOutputStream(Editor editor, OutputStream out) {
        super(out);
        this.editor = editor;
    }

    @Override
    public void write(int oneByte) {
        try {
            out.write(oneByte);
        } catch (IOException ignored) {
            editor.hasErrors = true;
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        // Overridden because FilterOutputStream would otherwise forward arrays one byte at a time.
        try {
            out.write(buffer, offset, length);
        } catch (IOException ignored) {
            editor.hasErrors = true;
        }
    }

    @Override
    public void close() {
        // Close failures are dropped too, and mark the edit as failed like the others.
        try {
            out.close();
        } catch (IOException ignored) {
            editor.hasErrors = true;
        }
    }

    @Override
    public void flush() {
        try {
            out.flush();
        } catch (IOException ignored) {
            editor.hasErrors = true;
        }
    }

}
