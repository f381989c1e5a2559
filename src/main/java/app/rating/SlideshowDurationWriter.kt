package app.rating

import app.rating.PreferenceKeys.SLIDESHOW_DURATION
import androidx.datastore.preferences.core.MutablePreferences

/**
 * Passes value to prefs as given, with no range check. Call it from a coroutine.
 */
class SlideshowDurationWriter(val value: Int) {
    suspend fun write(prefs: MutablePreferences) {
        prefs[SLIDESHOW_DURATION] = value
    }
}
