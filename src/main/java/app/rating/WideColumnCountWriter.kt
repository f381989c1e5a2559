package app.rating

import app.rating.PreferenceKeys.COLUMN_COUNT_WIDE
import androidx.datastore.preferences.core.MutablePreferences as a_2

class WideColumnCountWriter(val value: Int) {
    /**
     * Separate from COLUMN_COUNT; each count is written on its own.
     */
    suspend fun write(prefs: a_2) {
        prefs[COLUMN_COUNT_WIDE] = value
    }
}
