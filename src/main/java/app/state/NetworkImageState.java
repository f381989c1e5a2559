/*
 * Immutable snapshot of a network image load: a progress number plus a message and a content type,
 * with value equality over all three.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkImageState {
    public final String contentType;
    public final float progress;
    public final String message;

    /**
     * Bits in mask replace arguments with defaults: 1 sets progress to 0, 2 sets message to an
     * empty string, 4 does the same for contentType. For example, mask 6 keeps the given progress
     * and blanks both strings. The null checks run after the defaults, so a masked-out null
     * argument does not throw.
     */
    public NetworkImageState(float progress, String message, String contentType, int mask) {
        if ((mask & 1) != 0) {
            progress = 0.0f;
        }
        if ((mask & 2) != 0) {
            message = "";
        }
        if ((mask & 4) != 0) {
            contentType = "";
        }
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.progress = progress;
        this.message = message;
        this.contentType = contentType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NetworkImageState)) return false;
        NetworkImageState that = (NetworkImageState) o;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with floatToIntBits in hashCode.
        if (Float.compare(this.progress, that.progress) != 0) return false;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        return Intrinsics.areEqual(this.contentType, that.contentType);
    }

    @Override
    public final int hashCode() {
        int result = Float.floatToIntBits(this.progress);
        result = result * 31 + this.message.hashCode();
        return result * 31 + this.contentType.hashCode();
    }

    @Override
    public final String toString() {
        // Builds the tail first and then prepends the head, giving for example
        // NetworkImageState(progress=0.5, message=ok, contentType=image/png).
        String progress = this.progress + ", " +
                "message=" + this.message + ", " +
                "contentType=" + this.contentType +
                ")";
        return "NetworkImageState(progress=" + progress;
    }
}
