/*
 * Immutable value pairing an install date with a launch count, with equality, hashing and text
 * form over both fields.
 */
package app.rating;

public final class AppRateState {
    public final long installDate;
    public final int launchTimes;

    public AppRateState(long installDate, int launchTimes) {
        this.installDate = installDate;
        this.launchTimes = launchTimes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppRateState)) {
            return false;
        }
        AppRateState appRateState = (AppRateState) obj;
        if (this.installDate == appRateState.installDate && this.launchTimes == appRateState.launchTimes) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the long's high 32 bits into its low bits, then applies the usual multiply-by-31
        // step with launchTimes; e.g. installDate 5 and launchTimes 2 give 5*31+2 = 157.
        return ((int) (this.installDate ^ (this.installDate >>> 32))) * 31 + this.launchTimes;
    }

    @Override
    public final String toString() {
        return "AppRateState(installDate=" + this.installDate + ", launchTimes=" + this.launchTimes + ")";
    }
}
