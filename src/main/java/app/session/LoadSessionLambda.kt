package app.session

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.first

/**
 * Reads only the first emitted snapshot, so later store changes are not followed.
 */
suspend fun loadSession(owner: SessionSettingsCache) {
    val data = owner.dataStore
        .data
        .first()
    // Hands over a frozen copy of the stored preferences.
    owner.updateSessionConfigs(entry = MutablePreferences(data.asMap().toMutableMap(), true))
}
