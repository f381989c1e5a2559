package app.rating

import app.rating.UiStateKeys.IN_ACTION_MODE
import androidx.datastore.preferences.core.MutablePreferences as a_2

class InActionModeWriter(val enabled: Boolean) {
    /**
     * Uses a UiStateKeys key, not a PreferenceKeys one. Suspend call.
     */
    suspend fun write(prefs: a_2) {
        prefs[IN_ACTION_MODE] = enabled
    }
}
