package app.rating

import app.rating.PreferenceKeys.COLUMN_COUNT_WIDE
import t3.a_2

class WideColumnCountWriter(val value: Int) {
    /**
     * Separate from COLUMN_COUNT; each count is written on its own.
     */
    suspend fun write(prefs: a_2) {
        prefs.d(COLUMN_COUNT_WIDE, value)
    }
}
