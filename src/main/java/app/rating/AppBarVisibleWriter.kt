/*
 * Copies the constructor flag into prefs under UiStateKeys.APP_BAR_VISIBLE; write suspends, so
 * call it from a coroutine.
 */
package app.rating

import app.rating.UiStateKeys.APP_BAR_VISIBLE
import androidx.datastore.preferences.core.MutablePreferences

class AppBarVisibleWriter(val enabled: Boolean) {
    suspend fun write(prefs: MutablePreferences) {
        prefs[APP_BAR_VISIBLE] = enabled
    }
}
