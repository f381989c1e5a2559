package app.rating

import app.search2.ImageSize
import t3.a_2

class PrimaryValueWriter(val source: ImageSize) {
    /**
     * Writes the image size's code, so readers must map codes back.
     */
    suspend fun write(prefs: a_2) {
        prefs.d(SearchKeys.Size.key, source.code)
    }
}
