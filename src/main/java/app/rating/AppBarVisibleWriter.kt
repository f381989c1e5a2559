package app.rating

import app.rating.UiStateKeys.APP_BAR_VISIBLE
import androidx.datastore.preferences.core.MutablePreferences as a_2

class AppBarVisibleWriter(val enabled: Boolean) {
    /**
     * Writes under a UiStateKeys name. Must run inside a coroutine.
     */
    suspend fun write(prefs: a_2) {
        prefs[APP_BAR_VISIBLE] = enabled
    }
}
