package app.rating

import app.rating.PreferenceKeys.AUTO_FULLSCREEN
import androidx.datastore.preferences.core.MutablePreferences as a_2

class AutoFullscreenWriter(val enabled: Boolean) {
    /**
     * Passes the flag to prefs.d as given. Suspends, so coroutine only.
     */
    suspend fun write(prefs: a_2) {
        prefs[AUTO_FULLSCREEN] = enabled
    }
}
