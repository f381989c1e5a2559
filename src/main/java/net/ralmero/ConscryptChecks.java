/*
 * Reports whether the loaded Conscrypt version is 2.1.0 or later, and whether the Conscrypt
 * platform flag is set.
 */
package net.ralmero;

import org.conscrypt.Conscrypt;

public abstract class ConscryptChecks {
    public static boolean isConscryptVersionSupported() {
        Conscrypt.Version version = Conscrypt.version();
        if (version.major() == 2) {
            if (version.minor() == 1) {
                // For 2.1.x, any non-negative patch number passes.
                return version.patch() >= 0;
            }
            if (version.minor() > 1) {
                return true;
            }
            return false;
        }
        // Any major version above 2 passes whatever its minor and patch; 2.0.x and majors below 2
        // fail.
        if (version.major() > 2) {
            return true;
        }
        return false;
    }

    public static boolean isPlatformEnabled() {
        // Reads the flag held by ConscryptState; this class never sets it.
        return ConscryptState.enabled;
    }
}
