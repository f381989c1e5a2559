/*
 * Sets PreferenceKeys.DYNAMIC_COLOR to the given flag as is; write suspends, so coroutine only.
 */
package app.rating

import app.rating.PreferenceKeys.DYNAMIC_COLOR
import androidx.datastore.preferences.core.MutablePreferences

class DynamicColorWriter(val enabled: Boolean) {
    suspend fun write(prefs: MutablePreferences) {
        prefs[DYNAMIC_COLOR] = enabled
    }
}
