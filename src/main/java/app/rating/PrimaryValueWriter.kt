package app.rating

import app.search2.ImageSize
import androidx.datastore.preferences.core.MutablePreferences as a_2

class PrimaryValueWriter(val source: ImageSize) {
    /**
     * Writes the image size's code, so readers must map codes back.
     */
    suspend fun write(prefs: a_2) {
        prefs[SearchKeys.sizeKey] = source.code
    }
}
