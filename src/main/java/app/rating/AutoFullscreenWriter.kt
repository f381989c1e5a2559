package app.rating

import app.rating.PreferenceKeys.AUTO_FULLSCREEN
import androidx.datastore.preferences.core.MutablePreferences

class AutoFullscreenWriter(val enabled: Boolean) {
    /**
     * Passes the flag to prefs as given. Suspends, so coroutine only.
     */
    suspend fun write(prefs: MutablePreferences) {
        prefs[AUTO_FULLSCREEN] = enabled
    }
}
