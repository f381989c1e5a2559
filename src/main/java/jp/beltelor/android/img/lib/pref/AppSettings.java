/*
 * Stores the app's user preferences in the default SharedPreferences file, with one nested
 * accessor class per setting, each reached through a public static instance such as
 * AppSettings.Theme. Each accessor ties one string key to a fallback value. get reads the stored
 * value or returns that fallback. set writes the value and hands the edit to apply(). All
 * accessors share the same preference file, and every key used here is distinct, so no two
 * settings overwrite each other. A few values (the interstitial ad counters and an ads JSON
 * string) use plain static getter and setter pairs instead of accessor objects.
 */
package jp.beltelor.android.img.lib.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;

import androidx.core.content.SharedPreferencesCompat;

import java.io.File;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.utils.Utils;

/**
 * Holds only static members, and the private constructor keeps it from being instantiated.
 */
public class AppSettings {
	private AppSettings(){
	}

	/**
	 * Typed read/write pair that every accessor implements, where T is the boxed type kept in
	 * preferences. get returns null only where an implementation does so explicitly: the
	 * download-directory URI accessor when nothing is stored or the Context is null, and the
	 * download-directory type accessor on a null Context.
	 */
	public interface Settings<T> {
		@SuppressWarnings("SameParameterValue")
		T get(Context context);
		void set(Context context, T value);
	}

	/**
	 * Callers share one instance per setting. The accessor classes have no instance fields, only
	 * static constants, so a single object is enough.
	 */
	public static AppSettings.ThemeImpl Theme = new AppSettings.ThemeImpl();
	public static class ThemeImpl implements AppSettings.Settings<Integer> {
		public static final String KEY_THEME = "theme";
		public static final int THEME_DARK  = 0;
		@SuppressWarnings("unused")
		public static final int THEME_LIGHT = 1;

		/**
		 * On a null Context this returns THEME_DARK without touching preferences. Otherwise it
		 * reads the int under "theme", or THEME_DARK when unset. The key must always hold an int,
		 * because SharedPreferences getInt fails on a value stored with another type.
		 */
		@Override
		public Integer get(Context context) {
			if (context == null) {
				return THEME_DARK;
			}
			return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_THEME, THEME_DARK);
		}

		/**
		 * apply() updates the in-memory preferences at once and writes to disk in the background.
		 * A get made right after set therefore already sees the new value. The other setters here
		 * behave the same way.
		 */
		@Override
		public void set(Context context, Integer value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_THEME, value).apply();
		}

		/**
		 * Only the value 0 counts as dark. Any other stored int, whether THEME_LIGHT (1) or an
		 * unexpected 7, gives false. A null Context gives true, because get then returns
		 * THEME_DARK. The Integer is unboxed before ==, so this is a numeric test, not a reference
		 * test.
		 */
		public boolean isDarkTheme(Context context) {
			return (get(context) == THEME_DARK);
		}
	}

	public static AppSettings.DisplayModeImpl DisplayMode = new AppSettings.DisplayModeImpl();
	/**
	 * Holds one of four layout codes, 0 to 3, with CROP (0) returned when unset. Unlike Theme, get
	 * has no null guard, so it needs a real Context.
	 */
	public static class DisplayModeImpl implements AppSettings.Settings<Integer> {
		public static final String KEY_DISPLAY_MODE = "display_mode";

		public static final int DISPLAY_MODE_CROP = 0;
		public static final int DISPLAY_MODE_FIT = 1;
		public static final int DISPLAY_MODE_MASONRY = 2;
		public static final int DISPLAY_MODE_LIST = 3;

		@Override
		public Integer get(Context context) {
			return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_DISPLAY_MODE, DISPLAY_MODE_CROP);
		}

		@Override
		public void set(Context context, Integer value) {
			// No range check is applied: writing 5 stores 5, and get then returns 5, which matches
			// none of the constants above.
			PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_DISPLAY_MODE, value).apply();
		}
	}

	public static AppSettings.UseFloatingButtonImpl UseFloatingButton = new AppSettings.UseFloatingButtonImpl();
	/**
	 * On/off flag that is true when unset. A null Context skips the preference lookup and returns
	 * that same default.
	 */
	public static class UseFloatingButtonImpl implements AppSettings.Settings<Boolean> {
		public static final String KEY_USE_FLOATING_BUTTON = "floating_button";
		public static final boolean USE_FLOATING_BUTTON_DEFAULT = true;

		@Override
		public Boolean get(Context context) {
			if (context == null) {
				return USE_FLOATING_BUTTON_DEFAULT;
			}
			return PreferenceManager.getDefaultSharedPreferences(context)
					.getBoolean(KEY_USE_FLOATING_BUTTON, USE_FLOATING_BUTTON_DEFAULT);
		}

		@Override
		public void set(Context context, Boolean value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_USE_FLOATING_BUTTON, value).apply();
		}
	}

	public static AppSettings.FloatingButtonDirectionImpl FloatingButtonDirection = new AppSettings.FloatingButtonDirectionImpl();
	/**
	 * RIGHT (0) is both the unset default and the result for a null Context. LEFT is 1, and any
	 * other stored int is returned unchanged.
	 */
	public static class FloatingButtonDirectionImpl implements AppSettings.Settings<Integer> {
		public static final String KEY_FLOATING_BUTTON_DIRECTION = "floating_button_direction";
		public static final int FLOATING_BUTTON_DIRECTION_RIGHT = 0;
		public static final int FLOATING_BUTTON_DIRECTION_LEFT = 1;

		@Override
		public Integer get(Context context) {
			if (context == null) {
				return FLOATING_BUTTON_DIRECTION_RIGHT;
			}
			return PreferenceManager.getDefaultSharedPreferences(context)
					.getInt(KEY_FLOATING_BUTTON_DIRECTION, FLOATING_BUTTON_DIRECTION_RIGHT);
		}

		@Override
		public void set(Context context, Integer value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit()
					.putInt(KEY_FLOATING_BUTTON_DIRECTION, value).apply();
		}
	}

	public static AppSettings.ShowDownloadedMarkImpl ShowDownloadedMark = new AppSettings.ShowDownloadedMarkImpl();
	/**
	 * Boolean flag, true when unset. A null Context returns the default without reading
	 * preferences.
	 */
	public static class ShowDownloadedMarkImpl implements AppSettings.Settings<Boolean> {
		public static final String KEY_SHOW_DOWNLOADED_MARK = "show_downloaded_mark";
		public static final boolean SHOW_DOWNLOADED_MARK_DEFAULT = true;

		@Override
		public Boolean get(Context context) {
			if (context == null) {
				return SHOW_DOWNLOADED_MARK_DEFAULT;
			}
			return PreferenceManager.getDefaultSharedPreferences(context)
					.getBoolean(KEY_SHOW_DOWNLOADED_MARK, SHOW_DOWNLOADED_MARK_DEFAULT);
		}

		@Override
		public void set(Context context, Boolean value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_SHOW_DOWNLOADED_MARK, value).apply();
		}
	}

	public static AppSettings.EnableHideToolbarImpl EnableHideToolbar = new AppSettings.EnableHideToolbarImpl();
	/**
	 * Boolean stored under "enable_hide_toolbar" that defaults to true. It is a separate key from
	 * the "hide_toolbar" setting below, so the two are read and written independently.
	 */
	public static class EnableHideToolbarImpl implements AppSettings.Settings<Boolean> {
		public static final String KEY_ENABLE_HIDE_TOOLBAR = "enable_hide_toolbar";
		public static final boolean ENABLE_HIDE_TOOLBAR_DEFAULT = true;

		@Override
		public Boolean get(Context context) {
			if (context == null) {
				return ENABLE_HIDE_TOOLBAR_DEFAULT;
			}
			return PreferenceManager.getDefaultSharedPreferences(context)
					.getBoolean(KEY_ENABLE_HIDE_TOOLBAR, ENABLE_HIDE_TOOLBAR_DEFAULT);
		}

		@Override
		public void set(Context context, Boolean value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_ENABLE_HIDE_TOOLBAR, value).apply();
		}
	}

	public static AppSettings.HideToolbarZoomImpl HideToolbarZoom = new AppSettings.HideToolbarZoomImpl();
	/**
	 * Persisted under the key "hide_toolbar". Stored values are found by this key string, not by
	 * the field or class name, so changing the string would make existing users fall back to the
	 * default true.
	 */
	public static class HideToolbarZoomImpl implements AppSettings.Settings<Boolean> {
		public static final String KEY_HIDE_TOOLBAR = "hide_toolbar";
		public static final boolean HIDE_TOOLBAR_DEFAULT = true;

		@Override
		public Boolean get(Context context) {
			if (context == null) {
				return HIDE_TOOLBAR_DEFAULT;
			}
			return PreferenceManager.getDefaultSharedPreferences(context)
					.getBoolean(KEY_HIDE_TOOLBAR, HIDE_TOOLBAR_DEFAULT);
		}

		@Override
		public void set(Context context, Boolean value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_HIDE_TOOLBAR, value).apply();
		}
	}

	public static AppSettings.AutoHideToolbarImpl AutoHideToolbar = new AppSettings.AutoHideToolbarImpl();
	/**
	 * Stored under "auto_fullscreen" and false when unset, unlike the neighbouring toolbar flags,
	 * which default to true. A null Context also yields false.
	 */
	public static class AutoHideToolbarImpl implements AppSettings.Settings<Boolean> {
		public static final String KEY_AUTO_FULLSCREEN = "auto_fullscreen";
		public static final boolean AUTO_FULLSCREEN_DEFAULT = false;

		@Override
		public Boolean get(Context context) {
			if (context == null) {
				return AUTO_FULLSCREEN_DEFAULT;
			}
			return PreferenceManager.getDefaultSharedPreferences(context)
					.getBoolean(KEY_AUTO_FULLSCREEN, AUTO_FULLSCREEN_DEFAULT);
		}

		@Override
		public void set(Context context, Boolean value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_AUTO_FULLSCREEN, value).apply();
		}
	}

	public static AppSettings.ScrollDirectionImpl ScrollDirection = new AppSettings.ScrollDirectionImpl();
	/**
	 * Vertical (0) is the unset default and horizontal is 1. get has no null guard, so callers
	 * must pass a Context.
	 */
	public static class ScrollDirectionImpl implements AppSettings.Settings<Integer> {
		public static final String KEY_SCROLL_DIRECTION = "scroll_direction";

		public static final int SCROLL_DIRECTION_VERTICAL = 0;
		public static final int SCROLL_DIRECTION_HORIZONTAL = 1;

		@Override
		public Integer get(Context context) {
			return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_SCROLL_DIRECTION, SCROLL_DIRECTION_VERTICAL);
		}

		@Override
		public void set(Context context, Integer value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_SCROLL_DIRECTION, value).apply();
		}
	}

	public static AppSettings.SlideAnimationImpl SlideAnimation = new AppSettings.SlideAnimationImpl();
	/**
	 * The unset default is SLIDE_ANIMATION_FADE (1), not the zero value NONE. A user who never
	 * changed the setting therefore reads 1, and only an explicit set stores 0 or 2.
	 */
	public static class SlideAnimationImpl implements AppSettings.Settings<Integer> {
		public static final String KEY_SLIDE_ANIMATION = "slide_animation";

		public static final int SLIDE_ANIMATION_NONE    = 0;
		public static final int SLIDE_ANIMATION_FADE    = 1;
		public static final int SLIDE_ANIMATION_DELAYED = 2;

		@Override
		public Integer get(Context context) {
			return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_SLIDE_ANIMATION, SLIDE_ANIMATION_FADE);
		}

		@Override
		public void set(Context context, Integer value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_SLIDE_ANIMATION, value).apply();
		}
	}

	public static AppSettings.ColumnCountImpl ColumnCount = new AppSettings.ColumnCountImpl();
	/**
	 * Column count that is 3 when unset. ColumnCountWide below keeps its own count under a
	 * different key, defaulting to 5, so changing one never affects the other.
	 */
	public static class ColumnCountImpl implements AppSettings.Settings<Integer> {
		public static final String KEY_COLUMN_COUNT = "column_count";
		public static final int COLUMN_COUNT_DEFAULT = 3;

		@Override
		public Integer get(Context context) {
			return PreferenceManager.getDefaultSharedPreferences(context)
					.getInt(KEY_COLUMN_COUNT, COLUMN_COUNT_DEFAULT);
		}

		@Override
		public void set(Context context, Integer value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_COLUMN_COUNT, value).apply();
		}
	}

	public static AppSettings.ColumnCountWideImpl ColumnCountWide = new AppSettings.ColumnCountWideImpl();
	public static class ColumnCountWideImpl implements AppSettings.Settings<Integer> {
		public static final String KEY_COLUMN_COUNT_WIDE = "column_count_wide";
		public static final int COLUMN_COUNT_WIDE_DEFAULT = 5;

		@Override
		public Integer get(Context context) {
			return PreferenceManager.getDefaultSharedPreferences(context)
					.getInt(KEY_COLUMN_COUNT_WIDE, COLUMN_COUNT_WIDE_DEFAULT);
		}

		@Override
		public void set(Context context, Integer value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_COLUMN_COUNT_WIDE, value).apply();
		}
	}

	public static AppSettings.DisplayImageSizeImpl DisplayImageSize = new AppSettings.DisplayImageSizeImpl();
	/**
	 * Flag under "image_size" that is true when unset. The capacity flag below uses
	 * "image_capacity" and defaults to false, so the two flags start out opposite.
	 */
	public static class DisplayImageSizeImpl implements AppSettings.Settings<Boolean> {
		public static final String KEY_DISPLAY_IMAGE_SIZE = "image_size";
		public static final boolean DISPLAY_IMAGE_SIZE_DEFAULT = true;

		@Override
		public Boolean get(Context context) {
			return PreferenceManager.getDefaultSharedPreferences(context)
					.getBoolean(KEY_DISPLAY_IMAGE_SIZE, DISPLAY_IMAGE_SIZE_DEFAULT);
		}

		@Override
		public void set(Context context, Boolean value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_DISPLAY_IMAGE_SIZE, value).apply();
		}
	}

	public static AppSettings.DisplayImageCapacityImpl DisplayImageCapacity = new AppSettings.DisplayImageCapacityImpl();
	public static class DisplayImageCapacityImpl implements AppSettings.Settings<Boolean> {
		public static final String KEY_DISPLAY_IMAGE_CAPACITY = "image_capacity";
		public static final boolean DISPLAY_IMAGE_CAPACITY_DEFAULT = false;

		@Override
		public Boolean get(Context context) {
			return PreferenceManager.getDefaultSharedPreferences(context)
					.getBoolean(KEY_DISPLAY_IMAGE_CAPACITY, DISPLAY_IMAGE_CAPACITY_DEFAULT);
		}

		@Override
		public void set(Context context, Boolean value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_DISPLAY_IMAGE_CAPACITY, value).apply();
		}
	}

	/**
	 * Instance kept alongside the URI-based accessor below. Both read different keys, so a value
	 * set through one is not visible through the other.
	 */
	public static AppSettings.DownloadDirectoryImpl DownloadDirectory = new AppSettings.DownloadDirectoryImpl();
	/**
	 * Unlike the other accessors, get here has a side effect on the file system, described at its
	 * steps.
	 */
	@Deprecated
	public static class DownloadDirectoryImpl implements AppSettings.Settings<String> {
		public static final String KEY_DOWNLOAD_DIRECTORY = "download_directory";

		@Override
		public String get(Context context) {
			// A null fallback, rather than a path, lets an unset key be detected so that the
			// default path can be built below.
			String ret = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_DOWNLOAD_DIRECTORY, null);
			if (ret == null) {
				// With no stored path, the result is the public Pictures directory's absolute path
				// plus "/ImageSearch". This fallback is only returned and never written back, so
				// the key stays unset.
				ret = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/ImageSearch";
			}
			// Reading the setting creates the directory, including any missing parents, when it is
			// absent. This applies to a stored path and the fallback alike.
			File dir = new File(ret);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			return ret;
		}

		@Override
		public void set(Context context, String value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_DOWNLOAD_DIRECTORY, value).apply();
		}
	}

	public static AppSettings.DownloadDirectoryUriImpl DownloadDirectoryUri = new AppSettings.DownloadDirectoryUriImpl();
	public static class DownloadDirectoryUriImpl implements AppSettings.Settings<Uri> {
		public static final String KEY_DOWNLOAD_DIRECTORY_URI = "download_directory_uri";

		@Override
		public Uri get(Context context) {
			// Returns null both for a null Context and when no URI has been stored, so callers
			// must treat null as unset.
			if (null == context) {
				return null;
			}
			final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

			final String inString = pref.getString(KEY_DOWNLOAD_DIRECTORY_URI, null);
			if (null != inString) {
				// The URI is kept as its toString() text, so each call returns a new Uri parsed
				// from that text, not the object that was passed to set.
				return Uri.parse(inString);
			} else {
				return null;
			}
		}

		@Override
		public void set(Context context, Uri value) {
			// value must be non-null because toString() is called on it. Use clear to remove the
			// setting instead.
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_DOWNLOAD_DIRECTORY_URI, value.toString()).apply();
		}

		public void clear(Context context) {
			// In SharedPreferences, putString with a null value removes the key, so after this
			// call get returns null.
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_DOWNLOAD_DIRECTORY_URI, null).apply();
		}
	}

	public static AppSettings.DownloadDirectoryTypeImpl DownloadDirectoryType = new AppSettings.DownloadDirectoryTypeImpl();
	/**
	 * Codes start at 1: PICTURE (1) is the unset default, DOWNLOAD is 2 and OTHER is 3. The two
	 * mapping methods below translate the stored code into resource ids.
	 */
	public static class DownloadDirectoryTypeImpl implements AppSettings.Settings<Integer> {
		public static final String KEY_DOWNLOAD_DIRECTORY_TYPE = "download_directory_type";

		public static final int DOWNLOAD_DIRECTORY_TYPE_PICTURE  = 1;
		public static final int DOWNLOAD_DIRECTORY_TYPE_DOWNLOAD = 2;
		public static final int DOWNLOAD_DIRECTORY_TYPE_OTHER    = 3;

		@Override
		public Integer get(Context context) {
			// Unlike most accessors here, a null Context yields null rather than the default. Any
			// caller that unboxes the result must therefore pass a Context.
			if (null == context) {
				return null;
			}
			final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			return pref.getInt(KEY_DOWNLOAD_DIRECTORY_TYPE, DOWNLOAD_DIRECTORY_TYPE_PICTURE);
		}

		@Override
		public void set(Context context, Integer value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_DOWNLOAD_DIRECTORY_TYPE, value).apply();
		}

		/**
		 * Maps the stored code to a label string resource. PICTURE and any unrecognised code share
		 * the default branch: a stored 3 gives download_directory_type_other, while a stored 0 or
		 * 9 gives download_directory_type_picture. Because get's result is unboxed into an int,
		 * context must be non-null.
		 */
		public int getStringResourceId(Context context) {
			int value = get(context);
			switch (value) {
				case DOWNLOAD_DIRECTORY_TYPE_DOWNLOAD:
					return R.string.download_directory_type_download;
				case DOWNLOAD_DIRECTORY_TYPE_OTHER:
					return R.string.download_directory_type_other;
				case DOWNLOAD_DIRECTORY_TYPE_PICTURE:
				default:
					return R.string.download_directory_type_picture;
			}
		}

		/**
		 * Uses the same mapping as getStringResourceId, but to menu item ids, so the label and the
		 * checked menu item agree. A new type code needs a case in both switches, or it falls into
		 * the picture branch in each.
		 */
		public int getMenuId(Context context) {
			int value = get(context);
			switch (value) {
				case DOWNLOAD_DIRECTORY_TYPE_DOWNLOAD:
					return R.id.app_settings_download_directory_type_download;
				case DOWNLOAD_DIRECTORY_TYPE_OTHER:
					return R.id.app_settings_download_directory_type_other;
				case DOWNLOAD_DIRECTORY_TYPE_PICTURE:
				default:
					return R.id.app_settings_download_directory_type_picture;
			}
		}
	}

	public static AppSettings.CreateSubFolderImpl CreateSubFolder = new AppSettings.CreateSubFolderImpl();
	/**
	 * Stored under "create_sub_directory" and true when unset. Both methods need a non-null
	 * Context.
	 */
	public static class CreateSubFolderImpl implements AppSettings.Settings<Boolean> {
		public static final String KEY_CREATE_SUB_FOLDER = "create_sub_directory";
		public static final boolean CREATE_SUB_FOLDER_DEFAULT = true;

		@Override
		public Boolean get(Context context) {
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_CREATE_SUB_FOLDER, CREATE_SUB_FOLDER_DEFAULT);
		}

		@Override
		public void set(Context context, Boolean value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_CREATE_SUB_FOLDER, value).apply();
		}
	}

	public static AppSettings.ClearCacheOnExitImpl ClearCacheOnExit = new AppSettings.ClearCacheOnExitImpl();
	/**
	 * true when unset. The history flag below is a separate key that defaults to false.
	 */
	public static class ClearCacheOnExitImpl implements AppSettings.Settings<Boolean> {
		public static final String KEY_CLEAR_CACHE_ON_EXIT = "clear_cache_on_exit";
		public static final boolean CLEAR_CACHE_ON_EXIT_DEFAULT = true;

		@Override
		public Boolean get(Context context) {
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_CLEAR_CACHE_ON_EXIT, CLEAR_CACHE_ON_EXIT_DEFAULT);
		}

		@Override
		public void set(Context context, Boolean value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_CLEAR_CACHE_ON_EXIT, value).apply();
		}
	}

	@SuppressWarnings("unused")
	public static AppSettings.ClearHistoryOnExitImpl ClearHistoryOnExit = new AppSettings.ClearHistoryOnExitImpl();
	/**
	 * Boolean under "clear_history_on_exit" that reads false until set writes true.
	 */
	public static class ClearHistoryOnExitImpl implements AppSettings.Settings<Boolean> {
		public static final String KEY_CLEAR_HISTORY_ON_EXIT = "clear_history_on_exit";
		public static final boolean CLEAR_HISTORY_ON_EXIT_DEFAULT = false;

		@Override
		public Boolean get(Context context) {
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_CLEAR_HISTORY_ON_EXIT, CLEAR_HISTORY_ON_EXIT_DEFAULT);
		}

		@Override
		public void set(Context context, Boolean value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_CLEAR_HISTORY_ON_EXIT, value).apply();
		}
	}

	public static AppSettings.SlideshowDurationImpl SlideshowDuration = new AppSettings.SlideshowDurationImpl();
	/**
	 * Stores a bare integer, 5 when unset. No unit or bounds are applied here, so a 0 or a
	 * negative value is kept and returned as written.
	 */
	public static class SlideshowDurationImpl implements AppSettings.Settings<Integer> {
		public static final String KEY_SLIDESHOW_DURATION = "slideshow_duration";
		public static final int SLIDESHOW_DURATION_DEFAULT = 5;

		@Override
		public Integer get(Context context) {
			return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_SLIDESHOW_DURATION, SLIDESHOW_DURATION_DEFAULT);
		}

		@Override
		public void set(Context context, Integer value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_SLIDESHOW_DURATION, value).apply();
		}
	}

	public static AppSettings.PreventToastImpl PreventToast = new AppSettings.PreventToastImpl();
	/**
	 * false when unset, and kept as whatever the last set call wrote.
	 */
	public static class PreventToastImpl implements AppSettings.Settings<Boolean> {
		public static final String KEY_PREVENT_TOAST = "prevent_toast";
		public static final boolean PREVENT_TOAST_DEFAULT = false;

		@Override
		public Boolean get(Context context) {
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_PREVENT_TOAST, PREVENT_TOAST_DEFAULT);
		}

		@Override
		public void set(Context context, Boolean value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_PREVENT_TOAST, value).apply();
		}
	}

	public static AppSettings.DataSaverImpl DataSaver = new AppSettings.DataSaverImpl();
	/**
	 * false when unset. It has no null-Context guard, so both methods need a real Context.
	 */
	public static class DataSaverImpl implements AppSettings.Settings<Boolean> {
		public static final String KEY_DATA_SAVER = "data_saver";
		public static final boolean DATA_SAVER_DEFAULT = false;

		@Override
		public Boolean get(Context context) {
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_DATA_SAVER, DATA_SAVER_DEFAULT);
		}

		@Override
		public void set(Context context, Boolean value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_DATA_SAVER, value).apply();
		}
	}

	public static AppSettings.AnalyticsEnabledImpl AnalyticsEnabled = new AppSettings.AnalyticsEnabledImpl();
	/**
	 * Both fallback constants are true, so the Utils.isGdprArea() branch only changes which
	 * constant supplies the fallback. An unset key reads true either way, and a stored value wins
	 * in both branches.
	 */
	public static class AnalyticsEnabledImpl implements AppSettings.Settings<Boolean> {
		public static final String KEY_ANALYTICS_ENABLED = "analytics_enabled";
		public static final boolean ANALYTICS_ENABLED_DEFAULT     = true;
		public static final boolean ANALYTICS_ENABLED_DEFAULT_EEA = true;

		@Override
		public Boolean get(Context context) {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			if (Utils.isGdprArea()) {
				return pref.getBoolean(KEY_ANALYTICS_ENABLED, ANALYTICS_ENABLED_DEFAULT_EEA);
			}
			return pref.getBoolean(KEY_ANALYTICS_ENABLED, ANALYTICS_ENABLED_DEFAULT);
		}

		@Override
		public void set(Context context, Boolean value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_ANALYTICS_ENABLED, value).apply();
		}
	}

	public static AppSettings.SlideshowRunningImpl SlideshowRunning = new AppSettings.SlideshowRunningImpl();
	/**
	 * Kept in preferences like the other settings, so a true written here is still read back after
	 * the process restarts, until set writes false.
	 */
	public static class SlideshowRunningImpl implements AppSettings.Settings<Boolean> {
		public static final String KEY_SLIDESHOW_RUNNING = "slideshow_running";
		public static final boolean SLIDESHOW_RUNNING_DEFAULT = false;

		@Override
		public Boolean get(Context context) {
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_SLIDESHOW_RUNNING,
					SLIDESHOW_RUNNING_DEFAULT);
		}

		@Override
		public void set(Context context, Boolean value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_SLIDESHOW_RUNNING, value).apply();
		}
	}

	/**
	 * These two counters are bare keys with static methods rather than accessor objects. The
	 * interval reads -1 when unset and the current counter reads 0.
	 */
	public static final String KEY_INTERSTITIAL_AD_INTERVAL = "interstitial_ad_interval";
	public static final String KEY_INTERSTITIAL_AD_INTERVAL_CURRENT = "interstitial_ad_interval_current";
	public static final int INTERSTITIAL_AD_INTERVAL_DEFAULT = -1;

	public static int getInterstitialAdInterval(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_INTERSTITIAL_AD_INTERVAL, INTERSTITIAL_AD_INTERVAL_DEFAULT);
	}
	/**
	 * The edit is handed to SharedPreferencesCompat.EditorCompat's apply rather than calling apply
	 * on the editor directly. The key/value pair that ends up stored is the same.
	 */
	public static void setInterstitialAdInterval(Context context, int interval) {
		SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putInt(KEY_INTERSTITIAL_AD_INTERVAL, interval);
		SharedPreferencesCompat.EditorCompat.getInstance().apply(e);
	}

	/**
	 * 0 when unset. Both this counter and the interval above accept any int without a range check.
	 */
	public static int getInterstitialAdIntervalCurrent(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_INTERSTITIAL_AD_INTERVAL_CURRENT, 0);
	}
	public static void setInterstitialAdIntervalCurrent(Context context, int interval) {
		SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putInt(KEY_INTERSTITIAL_AD_INTERVAL_CURRENT, interval);
		SharedPreferencesCompat.EditorCompat.getInstance().apply(e);
	}

	public static final String KEY_ADS_PARAMETER_JSON = "ads_parameter_json";

	/**
	 * Returns the raw string, or null when it was never stored. No parsing or validation happens
	 * here, so malformed JSON that was written is read back unchanged.
	 */
	public static String getAdsParameterJson(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_ADS_PARAMETER_JSON, null);
	}
	/**
	 * Passing null for json removes the key, so the next getAdsParameterJson returns null.
	 */
	public static void setAdsParameterJson(Context context, String json) {
		SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(KEY_ADS_PARAMETER_JSON, json);
		SharedPreferencesCompat.EditorCompat.getInstance().apply(e);
	}

	public static AppSettings.AdsRefreshRateImpl AdsRefreshRate = new AppSettings.AdsRefreshRateImpl();
	/**
	 * Stored under "refresh_rate", which has no "ads" prefix, and 60 when unset. The key string is
	 * what existing stored values are found by.
	 */
	public static class AdsRefreshRateImpl implements AppSettings.Settings<Integer> {
		public static final String KEY_ADS_REFRESH_RATE = "refresh_rate";
		public static final int ADS_REFRESH_RATE_DEFAULT = 60;

		@Override
		public Integer get(Context context) {
			return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_ADS_REFRESH_RATE, ADS_REFRESH_RATE_DEFAULT);
		}

		@Override
		public void set(Context context, Integer value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_ADS_REFRESH_RATE, value).apply();
		}
	}

	public static AppSettings.CurrentPageImpl CurrentPage = new AppSettings.CurrentPageImpl();
	/**
	 * Integer under "current_page" that reads 0 when unset and is returned as written, with no
	 * bounds check.
	 */
	public static class CurrentPageImpl implements AppSettings.Settings<Integer> {
		public static final String KEY_CURRENT_PAGE = "current_page";

		@Override
		public Integer get(Context context) {
			return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_CURRENT_PAGE, 0);
		}

		@Override
		public void set(Context context, Integer value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_CURRENT_PAGE, value).apply();
		}
	}
}
