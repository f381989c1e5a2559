/*
 * Sets ANALYTICS_ENABLED in the given prefs to the constructor's flag; write suspends, so call it
 * from a coroutine.
 */
package app.rating

import app.rating.PreferenceKeys.ANALYTICS_ENABLED
import androidx.datastore.preferences.core.MutablePreferences

class AnalyticsEnabledWriter(val enabled: Boolean) {
    suspend fun write(prefs: MutablePreferences) {
        prefs[ANALYTICS_ENABLED] = enabled
    }
}
