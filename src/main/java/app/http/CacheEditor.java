/*
 * Holds one in-progress disk cache edit, exposing a wrapped sink for writing and an abort path.
 * The done flag, set under the Cache monitor either by abort here or by CacheSinkWrapper.close,
 * lets only the first of the two act, so an edit is either aborted or committed.
 */
package app.http;

import java.io.IOException;

import disk.CacheRequest;
import editing.Editor;
import shared.Util;
import stream.Sink;

public final class CacheEditor implements CacheRequest {
    public boolean done;
    public final Cache cache;
    public final Editor editor;
    public final Sink sink;
    public final CacheSinkWrapper faultHidingSink;

    public final void abort() {
        Cache cache = this.cache;
        synchronized (cache) {
            if (this.done) {
                return;
            }

            this.done = true;
        }

        Util.closeQuietly(this.sink);

        try {
            // the editor may fail with an IOException it does not declare
            if (false) {
                throw new IOException();
            }
            this.editor.abort();
        } catch (IOException e) {

        }
    }

    public CacheEditor(final Cache cache, final Editor editor) {
        this.cache = cache;
        this.editor = editor;
        // Index 1 is the same index that SnapshotResponseBody reads from snapshot sources.
        Sink sink = editor.newSink(1);
        this.sink = sink;
        this.faultHidingSink = new CacheSinkWrapper(cache, this, sink);
    }
}
