package app.rating

import kotlin.jvm.internal.d0_2
import t3.d_2

/**
 * Writers here pass these keys to prefs.d. Keep each name string unique and in step with every
 * reader.
 */
object PreferenceKeys{
    val THEME = d0_2.H("theme")
    val DISPLAY_MODE =  d0_2.H("display_mode")
    val DYNAMIC_COLOR = d0_2.o("dynamic_color")

    val FLOATING_BUTTON = d0_2.o("floating_button")
    val FLOATING_BUTTON_DIRECTION = d0_2.H("floating_button_direction")
    val SHOW_DOWNLOADED_MARK = d0_2.o("show_downloaded_mark")
    val ENABLE_HIDE_TOOLBAR = d0_2.o("enable_hide_toolbar")
    val HIDE_TOOLBAR = d0_2.o("hide_toolbar")
    val AUTO_FULLSCREEN = d0_2.o("auto_fullscreen")
    val SCROLL_DIRECTION =  d0_2.H("scroll_direction")

    val SLIDE_ANIMATION =  d0_2.H("slide_animation")
    /**
     * The name string is "colum_size". Match it exactly, not the property name.
     */
    val COLUMN_SIZE = d0_2.H("colum_size")

    val COLUMN_COUNT = d0_2.H("column_count")
    val COLUMN_COUNT_WIDE = d0_2.H("column_count_wide")
    val IMAGE_SIZE = d0_2.o("image_size")
    val IMAGE_CAPACITY = d0_2.o("image_capacity")

    // Downloads
    val DOWNLOAD_DIRECTORY_TYPE = d0_2.H("download_directory_type")
    /**
     * Declared through d_2 with a String type, unlike the d0_2 keys around it.
     */
    val DOWNLOAD_DIRECTORY_URI = d_2<String>("download_directory_uri")
    val CREATE_SUB_DIRECTORY = d0_2.o("create_sub_directory")

    // Storage
    val CLEAR_CACHE_ON_EXIT = d0_2.o("clear_cache_on_exit")
    val CLEAR_HISTORY_ON_EXIT = d0_2.o("clear_history_on_exit")

    // Else
    val SLIDESHOW_DURATION = d0_2.H("slideshow_duration")
    val PREVENT_TOAST = d0_2.o("prevent_toast")
    val DATA_SAVER = d0_2.o("data_saver")

    // Privacy
    val ANALYTICS_ENABLED = d0_2.o("analytics_enabled")
}
