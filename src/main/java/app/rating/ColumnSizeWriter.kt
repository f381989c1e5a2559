/*
 * Writes the Int to the COLUMN_SIZE key as given, with no bounds check, from a coroutine.
 */
package app.rating

import app.rating.PreferenceKeys.COLUMN_SIZE
import androidx.datastore.preferences.core.MutablePreferences

class ColumnSizeWriter(val value: Int) {
    suspend fun write(prefs: MutablePreferences) {
        prefs[COLUMN_SIZE] = value
    }
}
