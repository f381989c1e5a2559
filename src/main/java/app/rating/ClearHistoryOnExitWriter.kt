package app.rating

import app.rating.PreferenceKeys.CLEAR_HISTORY_ON_EXIT
import androidx.datastore.preferences.core.MutablePreferences

class ClearHistoryOnExitWriter(val enabled: Boolean) {
    /**
     * The flag goes to prefs unchanged. Call from a coroutine.
     */
    suspend fun write(prefs: MutablePreferences) {
        prefs[CLEAR_HISTORY_ON_EXIT] = enabled
    }
}
