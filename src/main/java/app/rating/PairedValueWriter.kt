/*
 * Stores the code of the given SafeSearchLevel under SearchKeys.safeSearchKey; write must run in a
 * coroutine.
 */
package app.rating

import app.search2.SafeSearchLevel
import androidx.datastore.preferences.core.MutablePreferences

class PairedValueWriter(val source: SafeSearchLevel) {
    suspend fun write(prefs: MutablePreferences) {
        prefs[SearchKeys.safeSearchKey] = source.code
    }
}
