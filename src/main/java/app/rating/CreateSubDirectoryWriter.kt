package app.rating

import app.rating.PreferenceKeys.CREATE_SUB_DIRECTORY
import t3.a_2

class CreateSubDirectoryWriter(val enabled: Boolean) {
    /**
     * Passes the flag to prefs.d as given. Coroutine only.
     */
    suspend fun write(prefs: a_2) {
        prefs.d(CREATE_SUB_DIRECTORY, enabled)
    }
}
