package app.rating

import app.rating.PreferenceKeys.SLIDESHOW_DURATION
import androidx.datastore.preferences.core.MutablePreferences as a_2

/**
 * Passes value to prefs.d as given, with no range check. Call it from a coroutine.
 */
class SlideshowDurationWriter(val value: Int) {
    suspend fun write(prefs: a_2) {
        prefs[SLIDESHOW_DURATION] = value
    }
}
