/*
 * Forwards writes to an editor sink and, on the first close that claims the shared done flag,
 * closes that sink and commits the edit.
 */
package app.http;

import stream.ForwardingSink;
import stream.Sink;

public final class CacheSinkWrapper extends ForwardingSink {
    public final Cache cache;
    public final CacheEditor entry;

    @Override
    public final void close() {
        Cache cache = this.cache;
        CacheEditor entry = this.entry;
        synchronized (cache) {
            if (entry.done) {
                return;
            }

            entry.done = true;
        }

        // The sink is closed before commit so the written bytes reach it first.
        super.close();
        this.entry.editor.commit();
    }

    public CacheSinkWrapper(final Cache cache, final CacheEditor entry, final Sink sink) {
        super(sink);
        this.cache = cache;
        this.entry = entry;
    }
}
