package com.valmeto.mike.micourse.util;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/** A journal entry internal to this cache. */
final class JournalEntry {
    /**
     * Always set by the constructor; the clean and dirty file names are built from its directory.
     */
    private DiskLruCache cache;
    final String key;

    /** Lengths of this entry's files. */
    final long[] lengths;

    /** True if this entry has ever been published */
    boolean readable;

    /** The ongoing edit or null if this entry is not being edited. */
    Editor editor;

    JournalEntry(DiskLruCache cache, String key) {
        this.cache=cache;
        this.key = key;
        // Sized by the cache's value count, so setLengths accepts exactly that many fields.
        this.lengths = new long[DiskLruCache.getValueCount()];
    }

    /** Marks the entry as published. */
    static boolean markReadable(JournalEntry entry) {
        entry.readable = true;
        return true;
    }

    /**
     * Each length is preceded by a space and the key is left out, e.g. lengths {10123, 7} give "
     * 10123 7".
     */
    public String toJournalString() {
        StringBuilder result = new StringBuilder();
        for (long size : lengths) {
            result.append(' ').append(size);
        }
        return result.toString();
    }

    /**
     * Throws an IOException describing the malformed journal line.
     */
    static IOException unexpectedLine(String[] parts) throws IOException {
        throw new IOException("unexpected journal line: " + Arrays.toString(parts));
    }

    /**
     * Returns the file for this entry's clean value.
     */
    public File getCleanFile() {
        // Only value index 0 has a file, e.g. key "abc" gives "abc.0".
        return new File(this.cache.directory, this.key + ".0");
    }

    /**
     * Returns the file for this entry's dirty value.
     */
    public File getDirtyFile() {
        // Same name as the clean file plus ".tmp", e.g. "abc.0.tmp".
        return new File(this.cache.directory, this.key + ".0" + ".tmp");
    }

    /**
     * Set lengths using decimal numbers like "10123".
     */
    static void setLengths(JournalEntry entry, String[] strings) throws IOException {
        // Checked before parsing so a short or long line cannot run past the lengths array.
        if (strings.length != DiskLruCache.getValueCount()) {
            throw unexpectedLine(strings);
        }
        try {
            for (int i = 0; i < strings.length; i++) {
                entry.lengths[i] = Long.parseLong(strings[i]);
            }
        } catch (NumberFormatException e) {
            throw unexpectedLine(strings);
        }
    }

}
