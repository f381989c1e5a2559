/*
 * Puts the constructor flag under UiStateKeys.IN_ACTION_MODE in prefs; call it from a coroutine.
 */
package app.rating

import app.rating.UiStateKeys.IN_ACTION_MODE
import androidx.datastore.preferences.core.MutablePreferences

class InActionModeWriter(val enabled: Boolean) {
    suspend fun write(prefs: MutablePreferences) {
        prefs[IN_ACTION_MODE] = enabled
    }
}
