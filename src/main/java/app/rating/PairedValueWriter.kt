package app.rating

import app.search2.SafeSearchLevel
import androidx.datastore.preferences.core.MutablePreferences as a_2

class PairedValueWriter(val source: SafeSearchLevel) {
    /**
     * Writes source.code under the SafeSearch key, not the enum value itself.
     */
    suspend fun write(prefs: a_2) {
        prefs[SearchKeys.safeSearchKey] = source.code
    }
}
