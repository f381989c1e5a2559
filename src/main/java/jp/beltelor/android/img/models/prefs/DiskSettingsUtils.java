/*
 * Gives the disk cache path and stores a cache directory setting in the default SharedPreferences.
 */
package jp.beltelor.android.img.models.prefs;

import android.content.Context;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import androidx.core.content.SharedPreferencesCompat.EditorCompat;

public class DiskSettingsUtils {
    public static final String KEY_CACHE_DIR = "cache_dir";

    private DiskSettingsUtils() {
        // do nothing.
    }

    /**
     * The path is the context's cache directory plus "/data", so a cache directory of "/x/cache"
     * gives "/x/cache/data"; it is derived here, not read from preferences.
     */
    public static String getCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath() + "/data";
    }

    public static void setCacheDir(Context context, String dir) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_CACHE_DIR, dir);
        EditorCompat.getInstance().apply(editor);
    }
}
