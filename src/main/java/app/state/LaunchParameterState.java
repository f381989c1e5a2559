/*
 * Pairs a Bundle of launch parameters with a flag, as an immutable value whose equality and hash
 * cover both fields.
 */
package app.state;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchParameterState {
    public final boolean initialized;
    public final Bundle parameter;

    public LaunchParameterState(Bundle parameter, boolean initialized) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        this.initialized = initialized;
        this.parameter = parameter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LaunchParameterState)) {
            return false;
        }
        LaunchParameterState that = (LaunchParameterState) obj;
        if (this.initialized != that.initialized) {
            return false;
        }
        // Equality of the parameter relies on the Bundle's own equals.
        return Intrinsics.areEqual(this.parameter, that.parameter);
    }

    @Override
    public final int hashCode() {
        // The flag contributes 31 when set and 0 otherwise, added to the Bundle's hash.
        int result = this.initialized ? 1 : 0;
        return this.parameter.hashCode() + (result * 31);
    }

    @Override
    public final String toString() {
        return "LaunchParameterState(initialized=" + this.initialized + ", parameter=" + this.parameter + ")";
    }
}
