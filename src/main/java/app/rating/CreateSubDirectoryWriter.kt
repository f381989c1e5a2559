package app.rating

import app.rating.PreferenceKeys.CREATE_SUB_DIRECTORY
import androidx.datastore.preferences.core.MutablePreferences

class CreateSubDirectoryWriter(val enabled: Boolean) {
    /**
     * Passes the flag to prefs as given. Coroutine only.
     */
    suspend fun write(prefs: MutablePreferences) {
        prefs[CREATE_SUB_DIRECTORY] = enabled
    }
}
