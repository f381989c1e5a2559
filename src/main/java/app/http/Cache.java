/*
 * Wraps a DiskCache and offers request-level removal, full eviction, flush and close. Both remove
 * and evictAll lock the DiskCache itself, initialize it first, and clear its trimFailed flag once
 * the size allows; CacheEditor and CacheSinkWrapper lock the Cache object instead, for their own
 * done flag.
 */
package app.http;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;
import java.util.Collection;

import app.crashreport.CacheKeys;
import checks.ResultRenderers;
import disk.CacheEntry;
import disk.DiskCache;
import requests.HttpRequest;
import tasks.TaskRunner;

public final class Cache implements Closeable, Flushable {
    public final DiskCache journal;

    public Cache(File directory, long size) {
        this.journal = new DiskCache(directory, size, TaskRunner.DEFAULT);
    }

    public final void remove(HttpRequest request) {
        ResultRenderers.checkParameter(request, "request");
        DiskCache journal = this.journal;
        // The key is derived from the request URL, so any request for the same URL removes the
        // same entry.
        String cacheKey = CacheKeys.keyOf(((Url) request.url));
        synchronized (journal) {
            ResultRenderers.checkParameter(cacheKey, "key");
            journal.initialize();
            journal.checkOpen();
            DiskCache.validateKey(cacheKey);
            CacheEntry it = (CacheEntry) journal.lruEntries.get(cacheKey);
            if (it != null) {
                journal.removeEntry(it);
                // trimFailed is reset only when the removal brought currentSize down to sizeLimit
                // or below; a key with no entry leaves it untouched.
                if (journal.currentSize <= journal.sizeLimit) {
                    journal.trimFailed = false;
                }
            }
        }
    }

    public final void evictAll() {
        DiskCache journal = this.journal;
        synchronized (journal) {
            journal.initialize();
            Collection values = (journal.lruEntries.values());
            ResultRenderers.checkValue(values, "lruEntries.values");
            // Entries are copied to an array first so removeEntry can change lruEntries without
            // disturbing iteration over its live values view.
            Object[] objs = values.toArray(new CacheEntry[0]);
            final int count = objs.length;
            int index = 0;
            while (index < count) {
                CacheEntry entry = (CacheEntry) objs[index];
                ResultRenderers.checkValue(entry, "entry");
                journal.removeEntry(entry);
                ++index;
            }

            journal.trimFailed = false;
        }
    }

    public final synchronized void resetState() {

    }

    @Override
    public final void close() {
        this.journal.close();
    }

    @Override
    public final void flush() {
        this.journal.flush();
    }
}
