package app.rating

import app.search2.ImageType
import androidx.datastore.preferences.core.MutablePreferences as a_2

class SecondaryValueWriter(val source: ImageType) {
    /**
     * Writes source.code for the image type rather than the enum constant.
     */
    suspend fun write(prefs: a_2) {
        prefs[SearchKeys.typeKey] = source.code
    }
}
