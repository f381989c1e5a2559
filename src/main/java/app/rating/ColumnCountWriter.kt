/*
 * Stores the given Int under COLUMN_COUNT as is, with no range check; coroutine only.
 */
package app.rating

import app.rating.PreferenceKeys.COLUMN_COUNT
import androidx.datastore.preferences.core.MutablePreferences

class ColumnCountWriter(val value: Int) {
    suspend fun write(prefs: MutablePreferences) {
        prefs[COLUMN_COUNT] = value
    }
}
