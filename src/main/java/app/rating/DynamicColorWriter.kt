package app.rating

import app.rating.PreferenceKeys.DYNAMIC_COLOR
import androidx.datastore.preferences.core.MutablePreferences as a_2

class DynamicColorWriter(val enabled: Boolean) {
    /**
     * A suspend call, so it must run inside a coroutine.
     */
    suspend fun write(prefs: a_2) {
        prefs[DYNAMIC_COLOR] = enabled
    }
}
