// Stand-in for the Firebase Crashlytics SDK (com.google.firebase:firebase-crashlytics), which the
// Maven registry used by this build does not serve. Written from the app's own calls only. It
// records nothing and sends nothing: crash reports and log lines are dropped.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Drops the throwable; there is no crash-report service here. */
    public void recordException(Throwable throwable) {
    }

    /** Drops the message. */
    public void log(String message) {
    }
}
