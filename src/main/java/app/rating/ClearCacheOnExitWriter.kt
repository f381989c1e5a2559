package app.rating

import app.rating.PreferenceKeys.CLEAR_CACHE_ON_EXIT
import androidx.datastore.preferences.core.MutablePreferences

class ClearCacheOnExitWriter(val enabled: Boolean) {
    /**
     * Passes the flag straight to prefs. Must run in a coroutine.
     */
    suspend fun write(prefs: MutablePreferences) {
        prefs[CLEAR_CACHE_ON_EXIT] = enabled
    }
}
