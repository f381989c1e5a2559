/*
 * Stores the Int under COLUMN_COUNT_WIDE unchanged, a key separate from the COLUMN_COUNT key that
 * ColumnCountWriter sets.
 */
package app.rating

import app.rating.PreferenceKeys.COLUMN_COUNT_WIDE
import androidx.datastore.preferences.core.MutablePreferences

class WideColumnCountWriter(val value: Int) {
    suspend fun write(prefs: MutablePreferences) {
        prefs[COLUMN_COUNT_WIDE] = value
    }
}
