/*
 * Stores the given ImageSize's code under SearchKeys.sizeKey in prefs, from a coroutine.
 */
package app.rating

import app.search2.ImageSize
import androidx.datastore.preferences.core.MutablePreferences

class PrimaryValueWriter(val source: ImageSize) {
    suspend fun write(prefs: MutablePreferences) {
        prefs[SearchKeys.sizeKey] = source.code
    }
}
