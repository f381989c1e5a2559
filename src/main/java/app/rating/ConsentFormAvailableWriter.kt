/*
 * Records the constructor flag under UiStateKeys.CONSENT_FORM_AVAILABLE in the passed prefs; write
 * must run in a coroutine.
 */
package app.rating

import app.rating.UiStateKeys.CONSENT_FORM_AVAILABLE
import androidx.datastore.preferences.core.MutablePreferences

class ConsentFormAvailableWriter(val enabled: Boolean) {
    suspend fun write(prefs: MutablePreferences) {
        prefs[CONSENT_FORM_AVAILABLE] = enabled
    }
}
