package app.rating

import app.rating.PreferenceKeys.COLUMN_SIZE
import t3.a_2

class ColumnSizeWriter(val value: Int) {
    /**
     * Passes value on as given, with no range check. Suspend function.
     */
    suspend fun write(prefs: a_2) {
        prefs.d(COLUMN_SIZE, value)
    }
}
