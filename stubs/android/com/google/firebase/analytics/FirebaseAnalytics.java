// Stand-in for the Firebase Analytics SDK (com.google.firebase:firebase-analytics), which the
// Maven registry used by this build does not serve. Written from the app's own calls only. It
// sends nothing anywhere: event names are only kept in memory, so tests can look at them through
// recordedEvents() (a stand-in helper, not SDK API).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics sInstance;

    private final List<String> mEvents = new ArrayList<>();
    private boolean mCollectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    /**
     * Keeps the event's name while collection is enabled; drops the event while it is disabled, as
     * an opted-out user's events are not collected.
     */
    public synchronized void logEvent(String name, Bundle params) {
        if (mCollectionEnabled) {
            mEvents.add(name);
        }
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        mCollectionEnabled = enabled;
    }

    /** User properties go nowhere. */
    public void setUserProperty(String name, String value) {
    }

    /** Stand-in helper for tests: the events kept so far, oldest first. */
    public synchronized List<String> recordedEvents() {
        return new ArrayList<>(mEvents);
    }
}
