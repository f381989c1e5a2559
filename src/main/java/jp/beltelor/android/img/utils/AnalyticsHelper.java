/*
 * Wraps Firebase Analytics behind static methods that share one set of static fields.
 * prepareAnalytics stores the context, registers a preference listener, creates the
 * FirebaseAnalytics instance and applies the stored analytics setting; later changes to the
 * analytics_enabled preference re-apply that setting through the listener. sendEvent(String,
 * Bundle) uses the instance directly, so prepareAnalytics must have run first; the two deprecated
 * methods take their arguments and do nothing.
 */
package jp.beltelor.android.img.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import jp.beltelor.android.img.models.prefs.AppSettingsUtils;

public class AnalyticsHelper {

    private static Context sAppContext;

    /**
     * Kept in a static field because SharedPreferences holds registered listeners only weakly;
     * without this reference the listener could be garbage-collected and stop firing.
     */
    private static SharedPreferences.OnSharedPreferenceChangeListener sPrefListener;

    public static void sendEvent(String eventName, Bundle bundle) {
        sFirebaseAnalytics.logEvent(eventName, bundle);
    }

    @Deprecated
    public static void sendScreenView(String screenName) {
        // No-op
    }

    @Deprecated
    public static void sendEvent(String category, String action, String label) {
        // No-op
    }

    public static void prepareAnalytics(Context context) {
        sAppContext = context;
        setupPreferenceChangeListener();
        initializeAnalyticsTracker(sAppContext);
        // Runs after the tracker is created, because setAnalyticsEnabled silently does nothing
        // while sFirebaseAnalytics is null.
        setAnalyticsEnabled(AppSettingsUtils.isAnalyticsEnabled(sAppContext));
    }

    private static boolean isInitialized() {
        return sAppContext != null && sFirebaseAnalytics != null;
    }

    private static void setupPreferenceChangeListener() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(sAppContext);
        sPrefListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

            @Override
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                // Only changes to analytics_enabled re-apply the setting; the null check keeps a
                // null key from being dereferenced.
                if (key != null && key.equals("analytics_enabled")) {
                    setAnalyticsEnabled(AppSettingsUtils.isAnalyticsEnabled(sAppContext));
                }
            }
        };
        prefs.registerOnSharedPreferenceChangeListener(sPrefListener);
    }

    private static synchronized void initializeAnalyticsTracker(Context context) {
        sAppContext = context;
        if (sFirebaseAnalytics == null) {
            try {
                sFirebaseAnalytics = FirebaseAnalytics.getInstance(sAppContext);
            } catch (Exception e) {
                // Disable analytics if the tracker can't be created
                setAnalyticsEnabled(false);
            }
        }
    }

    private static void setAnalyticsEnabled(boolean enabled) {
        if (sFirebaseAnalytics != null) {
            sFirebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
        }
    }

    private static FirebaseAnalytics sFirebaseAnalytics = null;

}
