package app.rating

import app.rating.PreferenceKeys.CLEAR_CACHE_ON_EXIT
import androidx.datastore.preferences.core.MutablePreferences as a_2

class ClearCacheOnExitWriter(val enabled: Boolean) {
    /**
     * Passes the flag straight to prefs.d. Must run in a coroutine.
     */
    suspend fun write(prefs: a_2) {
        prefs[CLEAR_CACHE_ON_EXIT] = enabled
    }
}
