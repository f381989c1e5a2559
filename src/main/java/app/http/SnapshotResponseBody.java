/*
 * Presents a cached disk snapshot as an HTTP body: length and type come from header strings kept
 * as given, and the bytes come from the snapshot's source at index 1, wrapped once in a buffered
 * source. Each header string is parsed again on every call, giving -1 or null when absent or
 * malformed.
 */
package app.http;

import java.util.regex.Pattern;

import disk.Snapshot;
import shared.Util;
import stream.BufferedSource;
import stream.BufferedSourceImpl;
import stream.Source;

import sources.SnapshotSource;

import app.search.tasks.ResultDialogs;

public final class SnapshotResponseBody extends HttpBody {
    public final Snapshot snapshot;
    public final String contentLengthString;
    public final String contentTypeString;
    public final BufferedSourceImpl bodySource;

    @Override
    public final long contentLength() {
        final String str = this.contentLengthString;
        if (str != null) {
            final byte[] bytes = Util.EMPTY_BYTES;
            try {
                // For example "1024" yields 1024, while "abc" or a null string yields -1.
                return Long.parseLong(str);
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        return -1;
    }

    @Override
    public final ContentType contentType() {
        final String str = this.contentTypeString;

        if (str != null) {
            Pattern p = ContentType.PATTERN;
            try {
                // A string that ContentTypeParser rejects with IllegalArgumentException gives
                // null, the same as a missing header.
                return ContentTypeParser.parse(str);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final BufferedSource source() {
        return this.bodySource;
    }

    public SnapshotResponseBody(final Snapshot snapshot, final String contentType, final String contentLength) {
        this.snapshot = snapshot;
        this.contentTypeString = contentType;
        this.contentLengthString = contentLength;
        this.bodySource = ResultDialogs.buffer(new SnapshotSource(((Source) this.snapshot.sources.get(1)), this));
    }
}
