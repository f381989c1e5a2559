// Stand-in for the Firebase Analytics SDK (com.google.firebase:firebase-analytics), which the
// Maven registry used by this build does not serve. Written from the app's own calls only. It
// sends nothing anywhere: events and user properties are only kept in memory, so tests can look
// at them through recordedEvents() and recordedUserProperties() (stand-in helpers, not SDK API).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics sInstance;

    private final List<String> mEvents = new ArrayList<>();
    private final Map<String, String> mUserProperties = new LinkedHashMap<>();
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
     * Keeps "name" or "name {key=value, ...}" in memory while collection is enabled; drops the
     * event while it is disabled, as an opted-out user's events are not collected.
     */
    public synchronized void logEvent(String name, Bundle params) {
        if (!mCollectionEnabled) {
            return;
        }
        StringBuilder entry = new StringBuilder(String.valueOf(name));
        if (params != null && !params.isEmpty()) {
            entry.append(" {");
            boolean first = true;
            for (String key : params.keySet()) {
                if (!first) {
                    entry.append(", ");
                }
                entry.append(key).append('=').append(params.get(key));
                first = false;
            }
            entry.append('}');
        }
        mEvents.add(entry.toString());
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        mCollectionEnabled = enabled;
    }

    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            mUserProperties.remove(name);
        } else {
            mUserProperties.put(name, value);
        }
    }

    /** Stand-in helper for tests: the events kept so far, oldest first. */
    public synchronized List<String> recordedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(mEvents));
    }

    /** Stand-in helper for tests: the user properties set so far. */
    public synchronized Map<String, String> recordedUserProperties() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(mUserProperties));
    }
}
