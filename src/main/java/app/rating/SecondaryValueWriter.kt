/*
 * Stores the given ImageType's code under SearchKeys.typeKey in prefs; coroutine only.
 */
package app.rating

import app.search2.ImageType
import androidx.datastore.preferences.core.MutablePreferences

class SecondaryValueWriter(val source: ImageType) {
    suspend fun write(prefs: MutablePreferences) {
        prefs[SearchKeys.typeKey] = source.code
    }
}
