/*
 * Keeps one file per key under a byte cap and an append-only journal of DIRTY, CLEAN, READ and
 * REMOVE lines, so the index can be restored on open. open replays the journal through readJournal
 * and processJournal, or empties the directory and writes a fresh journal when none exists or it
 * can't be read. edit logs DIRTY and hands out an Editor; completeEdit turns the dirty file into
 * the clean one and logs CLEAN or REMOVE; get logs READ. When size passes maxSize or the journal
 * collects too many stale lines, the cleanup callable built with this cache is queued on a
 * single-thread executor.
 */
package com.valmeto.mike.micourse.util;

import java.io.BufferedWriter;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A cache that uses a bounded amount of space on the file system. Each entry has one value, kept
 * in the file "key.0" of the cache directory; a journal file records every change so the cache
 * can be read back after a restart. When the values grow past the maximum size, the least
 * recently used entries are removed in the background.
 */
public final class DiskLruCache implements Closeable {
    /**
     * Journal header values and the four record verbs; readJournal rejects a file whose first
     * lines differ from MAGIC, VERSION_1, APP_VERSION and VALUE_COUNT followed by a blank line.
     */
    static final String JOURNAL_FILE = "journal";
    static final String JOURNAL_FILE_TMP = "journal.tmp";
    static final String MAGIC = "libcore.io.DiskLruCache";
    static final String VERSION_1 = "1";
    private static final String CLEAN = "CLEAN";
    private static final String DIRTY = "DIRTY";
    private static final String REMOVE = "REMOVE";
    private static final String READ = "READ";

    /** 50 MB */
    private static final long DEFAULT_MAX_SIZE = 1024 * 1024 * 50;
    private static final int APP_VERSION = 1;
    /**
     * Each entry holds one value, so CLEAN lines carry a single length and only index 0 of lengths
     * is used.
     */
    private static final int VALUE_COUNT = 1;

    final File directory;
    private final File journalFile;
    private final File journalFileTmp;
    private final long maxSize;
    /**
     * Sum of the clean value lengths in bytes, compared with maxSize after each completed edit and
     * in trimToSize.
     */
    private long size = 0;
    Writer journalWriter;
    /**
     * Access order (third argument true) moves an entry to the end on each get or put, so the
     * first entry is the least recently used one.
     */
    private final LinkedHashMap<String, JournalEntry> lruEntries
            = new LinkedHashMap<String, JournalEntry>(0, 0.75f, true);
    /**
     * Journal lines that no longer describe current state; journalRebuildRequired weighs it
     * against the entry count.
     */
    private int redundantOpCount;

    /**
     * No core threads and at most one worker, which exits after 60 seconds idle, so queued
     * cleanups run one at a time.
     */
    private final ThreadPoolExecutor executorService = new ThreadPoolExecutor(0, 1,
            60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    private final CleanupCallable cleanupCallable = new CleanupCallable(this);

    private DiskLruCache(File directory, long maxSize) {
        this.directory = directory;
        this.journalFile = new File(directory, JOURNAL_FILE);
        this.journalFileTmp = new File(directory, JOURNAL_FILE_TMP);
        this.maxSize = maxSize;
    }

    static int getValueCount() {
        return VALUE_COUNT;
    }

    /**
     * Opens the cache in the directory, creating it if none exists there.
     */
    public static DiskLruCache open(File directory) throws IOException {
        DiskLruCache cache = new DiskLruCache(directory, DEFAULT_MAX_SIZE);
        // An existing journal is replayed and then opened in append mode, so new records follow
        // the old ones.
        if (cache.journalFile.exists()) {
            try {
                cache.readJournal();
                cache.processJournal();
                cache.journalWriter = new BufferedWriter(
                        new OutputStreamWriter(new FileOutputStream(cache.journalFile, true), "US-ASCII"));
                return cache;
            } catch (IOException journalIsCorrupt) {
                // A bad header or line lands here; close returns at once because the writer was
                // never set, then the directory is emptied before a fresh cache is made below.
                cache.delete();
            }
        }
        directory.mkdirs();
        // A new instance is made because the failed one may hold partly loaded entries and size.
        cache = new DiskLruCache(directory, DEFAULT_MAX_SIZE);
        cache.rebuildJournal();
        return cache;
    }

    private void readJournal() throws IOException {
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(journalFile), "US-ASCII"));
        try {
            String magic = reader.readLine();
            String version = reader.readLine();
            String appVersionString = reader.readLine();
            String valueCountString = reader.readLine();
            String blank = reader.readLine();
            if (!MAGIC.equals(magic)
                    || !VERSION_1.equals(version)
                    || !Integer.toString(APP_VERSION).equals(appVersionString)
                    || !Integer.toString(VALUE_COUNT).equals(valueCountString)
                    || !"".equals(blank)) {
                throw new IOException("unexpected journal header: ["
                        + magic + ", " + version + ", " + valueCountString + ", " + blank + "]");
            }
            int lineCount = 0;
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                readJournalLine(line);
                lineCount++;
            }
            // Every line beyond one per surviving entry is redundant: 10 lines leaving 4 entries
            // gives 6.
            redundantOpCount = lineCount - lruEntries.size();
        } finally {
            closeQuietly(reader);
        }
    }

    private void readJournalLine(String line) throws IOException {
        // Lines split on single spaces, so "CLEAN abc 1024" gives 3 parts and "REMOVE abc" gives
        // 2.
        String[] parts = line.split(" ");
        if (parts.length < 2) {
            throw new IOException("unexpected journal line: " + line);
        }
        String key = parts[1];
        if (parts[0].equals(REMOVE) && parts.length == 2) {
            lruEntries.remove(key);
            return;
        }
        JournalEntry entry = lruEntries.get(key);
        // Every other verb creates the entry if absent, so a DIRTY line for a new key still
        // registers it.
        if (entry == null) {
            entry = new JournalEntry(this, key);
            lruEntries.put(key, entry);
        }
        // A CLEAN line needs exactly one length after the key, and it clears any editor set by an
        // earlier DIRTY line.
        if (parts[0].equals(CLEAN) && parts.length == 2 + VALUE_COUNT) {
            JournalEntry.markReadable(entry);
            entry.editor = null;
            String[] lengths = new String[parts.length - 2];
            System.arraycopy(parts, 2, lengths, 0, lengths.length);
            JournalEntry.setLengths(entry, lengths);
        } else if (parts[0].equals(DIRTY) && parts.length == 2) {
            // An editor left here marks an edit that never completed; processJournal discards such
            // entries.
            entry.editor = new Editor(this, entry);
        } else if (parts[0].equals(READ) && parts.length == 2) {
            // this work was already done by calling lruEntries.get()
        } else {
            throw new IOException("unexpected journal line: " + line);
        }
    }

    /**
     * Computes the initial size and drops entries that were being edited when the cache was
     * last closed.
     */
    private void processJournal() throws IOException {
        // A temporary journal left from an interrupted rebuild is removed first.
        deleteIfExists(journalFileTmp);
        for (Iterator<JournalEntry> i = lruEntries.values().iterator(); i.hasNext(); ) {
            JournalEntry entry = i.next();
            // Clean entries add their length to size; entries still under edit lose both files and
            // leave the map.
            if (entry.editor == null) {
                for (int t = 0; t < VALUE_COUNT; t++) {
                    size += entry.lengths[t];
                }
            } else {
                entry.editor = null;
                deleteIfExists(entry.getCleanFile());
                deleteIfExists(entry.getDirtyFile());
                // Removal goes through the iterator so walking the values does not throw
                // ConcurrentModificationException.
                i.remove();
            }
        }
    }

    /**
     * Writes a new journal without redundant lines, replacing the current one.
     */
    synchronized void rebuildJournal() throws IOException {
        if (journalWriter != null) {
            journalWriter.close();
        }
        Writer writer = new BufferedWriter(
                new OutputStreamWriter(new FileOutputStream(journalFileTmp), "US-ASCII"));
        try {
            writer.write(MAGIC);
            writer.write("\n");
            writer.write(VERSION_1);
            writer.write("\n");
            writer.write(Integer.toString(APP_VERSION));
            writer.write("\n");
            writer.write(Integer.toString(VALUE_COUNT));
            writer.write("\n");
            writer.write("\n");
            // Only current state is written, a DIRTY line per entry under edit and a CLEAN line
            // with lengths otherwise, so READ and REMOVE history is dropped.
            for (JournalEntry entry : lruEntries.values()) {
                if (entry.editor != null) {
                    writer.write(DIRTY + ' ' + entry.key + '\n');
                } else {
                    writer.write(CLEAN + ' ' + entry.key + entry.toJournalString() + '\n');
                }
            }
        } finally {
            writer.close();
        }
        // The temp file is complete before the rename, so the old journal stays in place until
        // then.
        journalFileTmp.renameTo(journalFile);
        journalWriter = new BufferedWriter(
                new OutputStreamWriter(new FileOutputStream(journalFile, true), "US-ASCII"));
    }

    private static void deleteIfExists(File file) throws IOException {
        if (file.exists() && !file.delete()) {
            throw new IOException();
        }
    }

    /**
     * Returns a snapshot of the entry named key, or null if it doesn't exist or is not readable.
     */
    public synchronized StreamSnapshot get(String key) throws IOException {
        checkNotClosed();
        JournalEntry entry = lruEntries.get(key);
        if (entry == null || !entry.readable) {
            return null;
        }
        InputStream[] ins = new InputStream[VALUE_COUNT];
        try {
            // Only index 0 is opened since VALUE_COUNT is 1; a missing clean file returns null
            // before anything is logged.
            ins[0] = new FileInputStream(entry.getCleanFile());
        } catch (FileNotFoundException e) {
            // a file must have been deleted manually
            return null;
        }
        // Each READ line counts as redundant, so frequent reads alone can eventually trigger a
        // rebuild.
        redundantOpCount++;
        journalWriter.append(READ + ' ' + key + '\n');
        if (journalRebuildRequired()) {
            executorService.submit(cleanupCallable);
        }
        return new StreamSnapshot(ins);
    }

    /**
     * Returns an editor for the entry named key, or null if another edit is in progress.
     */
    public synchronized Editor edit(String key) throws IOException {
        checkNotClosed();
        JournalEntry entry = lruEntries.get(key);
        if (entry == null) {
            // A first edit creates an unreadable entry; if completeEdit then finds no dirty file,
            // the entry is removed again.
            entry = new JournalEntry(this, key);
            lruEntries.put(key, entry);
        } else if (entry.editor != null) {
            return null; // another edit is in progress
        }
        Editor editor = new Editor(this, entry);
        entry.editor = editor;
        // flush the journal before creating files to prevent file leaks
        journalWriter.write(DIRTY + ' ' + key + '\n');
        journalWriter.flush();
        return editor;
    }

    /**
     * Publishes the value written through the editor; an entry with nothing written is removed.
     */
    synchronized void completeEdit(Editor editor) throws IOException {
        JournalEntry entry = editor.entry;
        // Only the editor currently registered on the entry may commit; any other editor is
        // rejected.
        if (entry.editor != editor) {
            throw new IllegalStateException();
        }
        File dirty = entry.getDirtyFile();
        // Success means the editor actually produced a dirty file.
        boolean success = dirty.exists();
        if (success) {
            File clean = entry.getCleanFile();
            dirty.renameTo(clean);
            long oldLength = entry.lengths[0];
            long newLength = clean.length();
            entry.lengths[0] = newLength;
            // size moves by the difference: old length 100, new 250 and size 1000 gives 1150.
            size = size - oldLength + newLength;
        }
        redundantOpCount++;
        entry.editor = null;
        // The entry stays if it was readable before or got a new value; a brand-new entry with no
        // file is dropped and logged as REMOVE.
        if (entry.readable | success) {
            JournalEntry.markReadable(entry);
            journalWriter.write(CLEAN + ' ' + entry.key + entry.toJournalString() + '\n');
        } else {
            lruEntries.remove(entry.key);
            journalWriter.write(REMOVE + ' ' + entry.key + '\n');
        }
        journalWriter.flush();
        if (size > maxSize || journalRebuildRequired()) {
            executorService.submit(cleanupCallable);
        }
    }

    /**
     * The journal is rebuilt only when that halves its size and drops at least 2000 ops.
     */
    boolean journalRebuildRequired() {
        final int redundantOpCompactThreshold = 2000;
        // With 2000 redundant ops and 1500 entries a rebuild is due; with 2500 ops and 3000
        // entries it is not, since compacting would not halve the file.
        return redundantOpCount >= redundantOpCompactThreshold
                && redundantOpCount >= lruEntries.size();
    }

    void resetRedundantOpCount() {
        redundantOpCount = 0;
    }

    /**
     * Drops the entry named key if it exists and can be removed.
     */
    public synchronized boolean remove(String key) throws IOException {
        checkNotClosed();
        JournalEntry entry = lruEntries.get(key);
        // An entry under edit can't be removed and the caller gets false.
        if (entry == null || entry.editor != null) {
            return false;
        }
        File file = entry.getCleanFile();
        if (file.exists() && !file.delete()) {
            throw new IOException("failed to delete " + file);
        }
        size -= entry.lengths[0];
        // The length is zeroed so size stays the sum over the remaining entries.
        entry.lengths[0] = 0;
        redundantOpCount++;
        journalWriter.append(REMOVE + ' ' + key + '\n');
        lruEntries.remove(key);
        if (journalRebuildRequired()) {
            executorService.submit(cleanupCallable);
        }
        return true;
    }

    private void checkNotClosed() {
        if (journalWriter == null) {
            throw new IllegalStateException("cache is closed");
        }
    }

    /**
     * Closes the cache. Stored values remain on the file system.
     */
    @Override
    public synchronized void close() throws IOException {
        if (journalWriter == null) {
            return; // already closed
        }
        // Iterates a copy of the values and abandons open edits by deleting their dirty files.
        for (JournalEntry entry : new ArrayList<JournalEntry>(lruEntries.values())) {
            if (entry.editor != null) {
                entry.editor = null;
                deleteIfExists(entry.getDirtyFile());
            }
        }
        // trimToSize runs before the writer closes because remove checks that the cache is open
        // and logs REMOVE lines.
        trimToSize();
        journalWriter.close();
        journalWriter = null;
    }

    void trimToSize() throws IOException {
        while (size > maxSize) {
            // The first entry in access order is the least recently used; each pass evicts it
            // through remove.
            Map.Entry<String, JournalEntry> toEvict = lruEntries.entrySet().iterator().next();
            remove(toEvict.getKey());
        }
    }

    /**
     * Closes the cache and deletes all of its stored values.
     */
    public void delete() throws IOException {
        // close comes first so the journal writer is shut before the files are deleted.
        close();
        deleteContents(directory);
    }

    private static void deleteContents(File dir) throws IOException {
        // listFiles gives null when dir is not a directory or can't be read, which counts as
        // nothing to delete.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subdirectories are emptied before their own delete, since File.delete fails on a
                // non-empty directory.
                deleteContents(file);
            }
            if (!file.delete()) {
                throw new IOException("failed to delete file: " + file);
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // RuntimeExceptions are rethrown; checked exceptions from close are swallowed.
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }
}
