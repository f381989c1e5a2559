/*
 * Declares typed DataStore preference keys, some grouped under comments for downloads, storage,
 * other settings and privacy. Writer classes in this package, such as ThemeWriter and
 * ColumnCountWriter, each import one key from here and set it on MutablePreferences inside a
 * suspend write call. Each key binds a stored name to an Int, Boolean or String type, so values
 * saved earlier are read back only while both the name and the type stay as they are.
 */
package app.rating

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object PreferenceKeys{
    /**
     * ThemeWriter stores any Int here with no check, so code that reads this key must handle
     * values outside the expected set.
     */
    val THEME = intPreferencesKey("theme")
    val DISPLAY_MODE =  intPreferencesKey("display_mode")
    val DYNAMIC_COLOR = booleanPreferencesKey("dynamic_color")

    val FLOATING_BUTTON = booleanPreferencesKey("floating_button")
    val FLOATING_BUTTON_DIRECTION = intPreferencesKey("floating_button_direction")
    val SHOW_DOWNLOADED_MARK = booleanPreferencesKey("show_downloaded_mark")
    val ENABLE_HIDE_TOOLBAR = booleanPreferencesKey("enable_hide_toolbar")
    val HIDE_TOOLBAR = booleanPreferencesKey("hide_toolbar")
    val AUTO_FULLSCREEN = booleanPreferencesKey("auto_fullscreen")
    val SCROLL_DIRECTION =  intPreferencesKey("scroll_direction")

    val SLIDE_ANIMATION =  intPreferencesKey("slide_animation")
    /**
     * The stored name is the string literal, not the property name; changing the literal would
     * leave values saved under the old name unread.
     */
    val COLUMN_SIZE = intPreferencesKey("colum_size")

    val COLUMN_COUNT = intPreferencesKey("column_count")
    val COLUMN_COUNT_WIDE = intPreferencesKey("column_count_wide")
    val IMAGE_SIZE = booleanPreferencesKey("image_size")
    val IMAGE_CAPACITY = booleanPreferencesKey("image_capacity")

    // Downloads
    val DOWNLOAD_DIRECTORY_TYPE = intPreferencesKey("download_directory_type")
    /**
     * Declared with stringPreferencesKey, unlike the Int and Boolean keys around it.
     */
    val DOWNLOAD_DIRECTORY_URI = stringPreferencesKey("download_directory_uri")
    val CREATE_SUB_DIRECTORY = booleanPreferencesKey("create_sub_directory")

    // Storage
    val CLEAR_CACHE_ON_EXIT = booleanPreferencesKey("clear_cache_on_exit")
    val CLEAR_HISTORY_ON_EXIT = booleanPreferencesKey("clear_history_on_exit")

    // Else
    val SLIDESHOW_DURATION = intPreferencesKey("slideshow_duration")
    val PREVENT_TOAST = booleanPreferencesKey("prevent_toast")
    val DATA_SAVER = booleanPreferencesKey("data_saver")

    // Privacy
    val ANALYTICS_ENABLED = booleanPreferencesKey("analytics_enabled")
}
