/*
 * Sets up Firebase Analytics once for the app and tags the user with properties for install
 * status, theme and display mode. It also keeps data collection switched on or off to match the
 * analytics preference. prepareAnalytics runs first: it stores the context, registers a preference
 * listener, creates the instance, then applies the stored setting. Until the instance exists,
 * sendEvent and setAnalyticsEnabled do nothing.
 */
package jp.beltelor.android.img.support.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import jp.beltelor.android.img.lib.pref.AppSettings;

public class AnalyticsHelper {

    private static final String ANALYTICS_USER_PROP = "app_type";
    private static final String ANALYTICS_THEME = "theme";
    private static final String ANALYTICS_DISPLAY = "display";

    private static final String STATUS_INSTALLED = "installed";

    private static final String DISPLAY_CROP = "crop";
    private static final String DISPLAY_FIT = "fit";
    private static final String DISPLAY_MASONRY = "masonry";
    private static final String DISPLAY_LIST = "list";

    private static final String THEME_LIGHT = "light";
    private static final String THEME_DARK = "dark";

    /**
     * Holds the context given to prepareAnalytics. The preference listener reads the setting
     * through it.
     */
    private static Context sAppContext = null;

    /**
     * Kept in a static field because SharedPreferences keeps only a weak reference to registered
     * listeners. Without a strong reference the registration could be garbage collected.
     */
    private static SharedPreferences.OnSharedPreferenceChangeListener sPrefListener = null;

    private static FirebaseAnalytics sFirebaseAnalytics = null;

    /**
     * Events sent before setup, or after setup failed to create the instance, are dropped without
     * notice.
     */
    public static void sendEvent(String action, Bundle params) {
        if (null != sFirebaseAnalytics) {
            sFirebaseAnalytics.logEvent(action, params);
        }
    }

    public static void prepareAnalytics(Context context) {
        sAppContext = context;

        // The listener is registered before the instance exists, so a change in between finds null
        // and is skipped. The call that follows setup then applies the current value.
        setupPreferenceChangeListener();

        initializeAnalyticsTracker(sAppContext);

        setAnalyticsEnabled(AppSettings.AnalyticsEnabled.get(sAppContext));
    }

    private static void setupPreferenceChangeListener() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(sAppContext);
        preferences.registerOnSharedPreferenceChangeListener(sPrefListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                // The key can be null, so it is compared only after the null check. Only the
                // analytics_enabled key causes a reaction.
                if(key != null && key.equals("analytics_enabled")) {
                    setAnalyticsEnabled(AppSettings.AnalyticsEnabled.get(sAppContext));
                }
            }
        });
    }

    /**
     * The lock together with the null check means the instance and its user properties are set up
     * once. Later calls only replace the stored context.
     */
    private static synchronized void initializeAnalyticsTracker(Context context) {
        sAppContext = context;
        if (sFirebaseAnalytics == null) {
            try {
                sFirebaseAnalytics = FirebaseAnalytics.getInstance(sAppContext);
                // 利用形態、テーマ、表示方法を Firebase Analytics のユーザープロパティとして設定
                sFirebaseAnalytics.setUserProperty(ANALYTICS_USER_PROP, STATUS_INSTALLED);
                if (AppSettings.Theme.isDarkTheme(sAppContext)) {
                    sFirebaseAnalytics.setUserProperty(ANALYTICS_THEME, THEME_DARK);
                } else {
                    sFirebaseAnalytics.setUserProperty(ANALYTICS_THEME, THEME_LIGHT);
                }
                // A mode outside 0 to 3 sets no display property.
                switch (AppSettings.DisplayMode.get(sAppContext)) {
                    case 0: // Crop
                        sFirebaseAnalytics.setUserProperty(ANALYTICS_DISPLAY, DISPLAY_CROP);
                        break;
                    case 1: // Fit
                        sFirebaseAnalytics.setUserProperty(ANALYTICS_DISPLAY, DISPLAY_FIT);
                        break;
                    case 2: // Masonry
                        sFirebaseAnalytics.setUserProperty(ANALYTICS_DISPLAY, DISPLAY_MASONRY);
                        break;
                    case 3:// List
                        sFirebaseAnalytics.setUserProperty(ANALYTICS_DISPLAY, DISPLAY_LIST);
                        break;
                }
            } catch (Exception e) {
                // If getInstance threw, the instance is still null and this does nothing. If a
                // later step threw, collection is switched off until prepareAnalytics applies the
                // stored setting right afterwards.
                setAnalyticsEnabled(false);
            }
        }
    }

    private static void setAnalyticsEnabled(final boolean enabled) {
        if(null != sFirebaseAnalytics) {
            sFirebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
        }
    }
}
