package app.rating

import app.rating.PreferenceKeys.CREATE_SUB_DIRECTORY
import androidx.datastore.preferences.core.MutablePreferences as a_2

class CreateSubDirectoryWriter(val enabled: Boolean) {
    /**
     * Passes the flag to prefs.d as given. Coroutine only.
     */
    suspend fun write(prefs: a_2) {
        prefs[CREATE_SUB_DIRECTORY] = enabled
    }
}
