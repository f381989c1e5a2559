package app.rating

import app.rating.PreferenceKeys.CLEAR_HISTORY_ON_EXIT
import androidx.datastore.preferences.core.MutablePreferences as a_2

class ClearHistoryOnExitWriter(val enabled: Boolean) {
    /**
     * The flag goes to prefs.d unchanged. Call from a coroutine.
     */
    suspend fun write(prefs: a_2) {
        prefs[CLEAR_HISTORY_ON_EXIT] = enabled
    }
}
