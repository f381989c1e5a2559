// Stand-in for the Firebase Remote Config SDK (com.google.firebase:firebase-config), which the Maven
// registry used by this build does not serve. Written from the app's own calls only. There is no
// server: a fetch "succeeds" at once without activating anything new, and every getter answers
// from the defaults the app set with setDefaultsAsync (empty string, 0 or false when a key has no
// default). A test can put values in place by calling setDefaultsAsync itself.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig sInstance;

    private final Map<String, Object> mDefaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseRemoteConfig();
        }
        return sInstance;
    }

    /** Settings only matter for fetching, and nothing is fetched here. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Replaces the defaults with a copy of the given map. */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        mDefaults.clear();
        if (defaults != null) {
            mDefaults.putAll(defaults);
        }
        return Tasks.forResult(null);
    }

    /** Succeeds at once with false: nothing new was fetched, so nothing new was activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(Boolean.FALSE);
    }

    public synchronized String getString(String key) {
        Object value = mDefaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public synchronized long getLong(String key) {
        Object value = mDefaults.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value != null) {
            try {
                return Long.parseLong(String.valueOf(value).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return 0L;
    }

    public synchronized double getDouble(String key) {
        Object value = mDefaults.get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value != null) {
            try {
                return Double.parseDouble(String.valueOf(value).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return 0.0;
    }

    public synchronized boolean getBoolean(String key) {
        Object value = mDefaults.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && "true".equalsIgnoreCase(String.valueOf(value).trim());
    }
}
