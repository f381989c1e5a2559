/*
 * Reads and writes the app's user settings in the default SharedPreferences, pairing each stored
 * key string with its allowed int values or its default. Getters return the stored value, or the
 * constant default when nothing is stored. Setters write through an editor committed with apply,
 * so later reads see the change at once while the disk write happens in the background. getTheme,
 * getDownloadDirectoryUri, isUseFloatingButton and getFloatingButtonDirection return their default
 * for a null context instead of reading preferences.
 */
package jp.beltelor.android.img.models.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.content.SharedPreferencesCompat.EditorCompat;

import java.io.File;

import jp.beltelor.android.img.utils.Utils;

public class AppSettingsUtils {
    /**
     * These key strings are what gets saved on the device; changing one leaves earlier saved
     * values unreachable under the new key.
     */
    public static final String KEY_THEME = "theme";
    /**
     * Themes are stored as ints; isDarkTheme treats any value other than 0 as not dark.
     */
    public static final int THEME_DARK = 0;
    public static final int THEME_LIGHT = 1;

    public static final String KEY_DISPLAY_MODE = "display_mode";
    /**
     * Display modes are stored as ints 0 to 3, and getDisplayMode falls back to crop.
     */
    public static final int DISPLAY_MODE_CROP = 0;
    public static final int DISPLAY_MODE_FIT = 1;
    public static final int DISPLAY_MODE_MASONRY = 2;
    public static final int DISPLAY_MODE_LIST = 3;

    public static final String KEY_COLUMN_COUNT = "column_count";
    /**
     * Separate column counts are kept for the normal and the wide layout, defaulting to 3 and 5.
     */
    public static final int COLUMN_COUNT_DEFAULT = 3;

    public static final String KEY_COLUMN_COUNT_WIDE = "column_count_wide";
    public static final int COLUMN_COUNT_WIDE_DEFAULT = 5;

    public static final String KEY_DISPLAY_IMAGE_SIZE = "image_size";
    public static final boolean DISPLAY_IMAGE_SIZE_DEFAULT = true;

    public static final String KEY_SCROLL_DIRECTION = "scroll_direction";
    /**
     * Scroll direction is stored as 0 for vertical or 1 for horizontal, and getScrollDirection
     * falls back to vertical.
     */
    public static final int SCROLL_DIRECTION_VERTICAL = 0;
    public static final int SCROLL_DIRECTION_HORIZONTAL = 1;

    /**
     * Plain file-system path of the download folder; the URI form is kept under its own key below.
     */
    public static final String KEY_DOWNLOAD_DIRECTORY = "download_directory";

    public static final String KEY_DOWNLOAD_DIRECTORY_URI = "download_directory_uri";

    /**
     * The stored key string is "create_sub_directory" although the constant says folder, so code
     * must use this constant rather than a retyped string.
     */
    public static final String KEY_CREATE_SUB_FOLDER = "create_sub_directory";
    public static final boolean CREATE_SUB_FOLDER_DEFAULT = true;

    public static final String KEY_USE_FLOATING_BUTTON = "floating_button";
    public static final boolean USE_FLOATING_BUTTON_DEFAULT = false;

    public static final String KEY_FLOATING_BUTTON_DIRECTION = "floating_button_direction";
    public static final int FLOATING_BUTTON_DIRECTION_RIGHT = 0;
    public static final int FLOATING_BUTTON_DIRECTION_LEFT = 1;

    public static final String KEY_CLEAR_CACHE_ON_EXIT = "clear_cache_on_exit";
    public static final boolean CLEAR_CACHE_ON_EXIT_DEFAULT = true;
    public static final String KEY_CLEAR_HISTORY_ON_EXIT = "clear_history_on_exit";
    public static final boolean CLEAR_HISTORY_ON_EXIT_DEFAULT = false;

    public static final String KEY_SLIDE_ANIMATION = "slide_animation";
    /**
     * Slide animations are stored as ints 0 to 2, and getSlideAnimation falls back to fade, not
     * none.
     */
    public static final int SLIDE_ANIMATION_NONE = 0;
    public static final int SLIDE_ANIMATION_FADE = 1;
    public static final int SLIDE_ANIMATION_DELAYED = 2;

    public static final String KEY_SLIDESHOW_DURATION = "slideshow_duration";
    public static final int SLIDESHOW_DURATION_DEFAULT = 5;

    public static final String KEY_ANALYTICS_ENABLED = "analytics_enabled";
    /**
     * Analytics defaults to on outside the GDPR area and off inside it; see isAnalyticsEnabled.
     */
    public static final boolean ANALYTICS_ENABLED_DEFAULT = true;
    public static final boolean ANALYTICS_ENABLED_DEFAULT_EEA = false;

    public static final String KEY_SLIDESHOW_RUNNING = "slideshow_running";
    public static final boolean SLIDESHOW_RUNNING_DEFAULT = false;

    public static final String KEY_ADS_REFRESH_RATE = "refresh_rate";
    public static final int ADS_REFRESH_RATE_DEFAULT = 60;

    public static final String KEY_INTERSTITIAL_AD_INTERVAL = "interstitial_ad_interval";
    /**
     * getInterstitialAdInterval returns this -1 unchanged when nothing is stored.
     */
    public static final int INTERSTITIAL_AD_INTERVAL_DEFAULT = -1;

    /**
     * Stored separately from the interval key; its getter defaults to 0 and has no default
     * constant.
     */
    public static final String KEY_INTERSTITIAL_AD_INTERVAL_CURRENT = "interstitial_ad_interval_current";

    /**
     * The raw JSON string is saved and returned unparsed, or null when none was set.
     */
    public static final String KEY_ADS_PARAMETER_JSON = "ads_parameter_json";

    private AppSettingsUtils() {
        // do nothing.
    }

    /**
     * A null context yields the dark theme without touching preferences.
     */
    public static int getTheme(Context context) {
        if (context == null) {
            return THEME_DARK;
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_THEME, THEME_DARK);
    }

    /**
     * Any int is accepted, and values other than 0 and 1 are stored and later read as not dark.
     */
    public static void setTheme(Context context, int theme) {
        // putInt returns the same editor, which apply then commits.
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_THEME, theme);
        EditorCompat.getInstance().apply(editor);
    }

    /**
     * True only for 0; a stored 1 or any unknown int gives false.
     */
    public static boolean isDarkTheme(Context context) {
        return getTheme(context) == THEME_DARK;
    }

    /**
     * There is no null check here, so a context is required.
     */
    public static int getDisplayMode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_DISPLAY_MODE, DISPLAY_MODE_CROP);
    }

    /**
     * The mode is stored without checking that it lies in 0 to 3.
     */
    public static void setDisplayMode(Context context, int mode) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_DISPLAY_MODE, mode);
        EditorCompat.getInstance().apply(editor);
    }

    public static int getScrollDirection(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_SCROLL_DIRECTION, SCROLL_DIRECTION_VERTICAL);
    }

    public static void setScrollDirection(Context context, int direction) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_SCROLL_DIRECTION, direction);
        EditorCompat.getInstance().apply(editor);
    }

    public static int getSlideAnimation(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_SLIDE_ANIMATION, SLIDE_ANIMATION_FADE);
    }

    public static void setSlideAnimation(Context context, int animation) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_SLIDE_ANIMATION, animation);
        EditorCompat.getInstance().apply(editor);
    }

    public static int getColumnCount(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_COLUMN_COUNT, COLUMN_COUNT_DEFAULT);
    }

    /**
     * Values are not range-checked on write or read, so a stored 0 or negative count comes back as
     * it is.
     */
    public static void setColumnCount(Context context, int columnCount) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_COLUMN_COUNT, columnCount);
        EditorCompat.getInstance().apply(editor);
    }

    public static int getColumnCountWide(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_COLUMN_COUNT_WIDE, COLUMN_COUNT_WIDE_DEFAULT);
    }

    public static void setColumnCountWide(Context context, int columnCount) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_COLUMN_COUNT_WIDE, columnCount);
        EditorCompat.getInstance().apply(editor);
    }

    /**
     * Returns true until false has been stored.
     */
    public static boolean getDisplayImageSize(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_DISPLAY_IMAGE_SIZE, DISPLAY_IMAGE_SIZE_DEFAULT);
    }

    public static void setDisplayImageSize(Context context, boolean enable) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_DISPLAY_IMAGE_SIZE, enable);
        EditorCompat.getInstance().apply(editor);
    }

    public static String getDownloadDirectory(Context context) {
        // With no stored path, the public Pictures folder plus "/ImageSearch" is used, and this
        // fallback is not saved back.
        String directory = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_DOWNLOAD_DIRECTORY, null);
        if (directory == null) {
            directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + "/ImageSearch";
        }
        File dir = new File(directory);
        // The folder is created on each call when it is absent, but a failed mkdirs is not
        // reported, so the returned path may not exist.
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        return directory;
    }

    /**
     * The path is stored as given; a null path removes the setting, so getDownloadDirectory goes
     * back to its default.
     */
    public static void setDownloadDirectory(Context context, String absolutePath) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(KEY_DOWNLOAD_DIRECTORY, absolutePath);
        EditorCompat.getInstance().apply(editor);
    }

    /**
     * A null context or no stored URI both give null; otherwise the saved string is parsed back
     * with Uri.parse.
     */
    public static Uri getDownloadDirectoryUri(Context context) {
        if (context == null) {
            return null;
        }
        String uriString = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_DOWNLOAD_DIRECTORY_URI, null);
        if (uriString != null) {
            return Uri.parse(uriString);
        }
        return null;
    }

    /**
     * value must be non-null, since its toString is what gets stored; the URI is kept as text.
     */
    public static void setDownloadDirectoryUri(Context context, Uri value) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(KEY_DOWNLOAD_DIRECTORY_URI, value.toString());
        EditorCompat.getInstance().apply(editor);
    }

    /**
     * Putting null acts as removal, after which getDownloadDirectoryUri returns null.
     */
    public static void clearDownloadDirectoryUri(Context context) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(KEY_DOWNLOAD_DIRECTORY_URI, null);
        EditorCompat.getInstance().apply(editor);
    }

    public static boolean getCreateSubFolder(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_CREATE_SUB_FOLDER, CREATE_SUB_FOLDER_DEFAULT);
    }

    public static void setCreateSubFolder(Context context, boolean enable) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_CREATE_SUB_FOLDER, enable);
        EditorCompat.getInstance().apply(editor);
    }

    /**
     * A null context gives false, the default, without reading preferences.
     */
    public static boolean isUseFloatingButton(Context context) {
        if (context == null) {
            return USE_FLOATING_BUTTON_DEFAULT;
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_USE_FLOATING_BUTTON, USE_FLOATING_BUTTON_DEFAULT);
    }

    public static void setUseFloatingButton(Context context, boolean enable) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_USE_FLOATING_BUTTON, enable);
        EditorCompat.getInstance().apply(editor);
    }

    /**
     * A null context gives the right-hand default.
     */
    public static int getFloatingButtonDirection(Context context) {
        if (context == null) {
            return FLOATING_BUTTON_DIRECTION_RIGHT;
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_FLOATING_BUTTON_DIRECTION, FLOATING_BUTTON_DIRECTION_RIGHT);
    }

    public static void setFloatingButtonDirection(Context context, int direction) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_FLOATING_BUTTON_DIRECTION, direction);
        EditorCompat.getInstance().apply(editor);
    }

    /**
     * The defaults differ: true for this cache flag and false for the history flag below.
     */
    public static boolean getClearCacheOnExit(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_CLEAR_CACHE_ON_EXIT, CLEAR_CACHE_ON_EXIT_DEFAULT);
    }

    public static void setClearCacheOnExit(Context context, boolean enable) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_CLEAR_CACHE_ON_EXIT, enable);
        EditorCompat.getInstance().apply(editor);
    }

    public static boolean getClearHistoryOnExit(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_CLEAR_HISTORY_ON_EXIT, CLEAR_HISTORY_ON_EXIT_DEFAULT);
    }

    public static void setClearHistoryOnExit(Context context, boolean enable) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_CLEAR_HISTORY_ON_EXIT, enable);
        EditorCompat.getInstance().apply(editor);
    }

    /**
     * Returns the stored number unchanged, 5 by default; no unit conversion happens here.
     */
    public static int getSlideshowDuration(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_SLIDESHOW_DURATION, SLIDESHOW_DURATION_DEFAULT);
    }

    /**
     * Seconds are stored as given, zero and negative values included.
     */
    public static void setSlideshowDuration(Context context, int seconds) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_SLIDESHOW_DURATION, seconds);
        EditorCompat.getInstance().apply(editor);
    }

    /**
     * The default depends on Utils.isGdprArea: false inside that area and true elsewhere. A value
     * saved by setAnalyticsEnabled overrides either default, so a stored true stays true inside
     * the GDPR area.
     */
    public static boolean isAnalyticsEnabled(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        if (Utils.isGdprArea()) {
            return settings.getBoolean(KEY_ANALYTICS_ENABLED, ANALYTICS_ENABLED_DEFAULT_EEA);
        }
        return settings.getBoolean(KEY_ANALYTICS_ENABLED, ANALYTICS_ENABLED_DEFAULT);
    }

    public static void setAnalyticsEnabled(Context context, boolean enable) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_ANALYTICS_ENABLED, enable);
        EditorCompat.getInstance().apply(editor);
    }

    /**
     * The running state lives in preferences, so it persists across process restarts; it defaults
     * to false.
     */
    public static boolean isSlideshowRunning(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_SLIDESHOW_RUNNING, SLIDESHOW_RUNNING_DEFAULT);
    }

    public static void setSlideshowRunning(Context context, boolean running) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_SLIDESHOW_RUNNING, running);
        EditorCompat.getInstance().apply(editor);
    }

    /**
     * Defaults to 60 when unset; the value is stored and returned without a unit.
     */
    public static int getAdsRefreshRate(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_ADS_REFRESH_RATE, ADS_REFRESH_RATE_DEFAULT);
    }

    public static void setAdsRefreshRate(Context context, int refreshRate) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_ADS_REFRESH_RATE, refreshRate);
        EditorCompat.getInstance().apply(editor);
    }

    public static int getInterstitialAdInterval(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_INTERSTITIAL_AD_INTERVAL, INTERSTITIAL_AD_INTERVAL_DEFAULT);
    }

    public static void setInterstitialAdInterval(Context context, int interval) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_INTERSTITIAL_AD_INTERVAL, interval);
        EditorCompat.getInstance().apply(editor);
    }

    /**
     * Falls back to a literal 0 rather than a named constant.
     */
    public static int getInterstitialAdIntervalCurrent(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_INTERSTITIAL_AD_INTERVAL_CURRENT, 0);
    }

    public static void setInterstitialAdIntervalCurrent(Context context, int intervalCurrent) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_INTERSTITIAL_AD_INTERVAL_CURRENT, intervalCurrent);
        EditorCompat.getInstance().apply(editor);
    }

    /**
     * Null when nothing has been stored; the JSON is not parsed or checked.
     */
    public static String getAdsParameterJson(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_ADS_PARAMETER_JSON, null);
    }

    /**
     * Any string is stored exactly as given, and passing null removes the entry.
     */
    public static void setAdsParameterJson(Context context, String json) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_ADS_PARAMETER_JSON, json);
        EditorCompat.getInstance().apply(editor);
    }
}
