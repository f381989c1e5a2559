/*
 * Writes or removes one preference key in a mutable preferences object, then hands the whole
 * object to the owning cache.
 */
package app.session

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

fun updateCache(
    entry: MutablePreferences,
    value: Any?,
    key: Preferences.Key<Any>,
    owner: SessionSettingsCache) {
    // A null value removes the key.
    value?.run {
        entry.set(key, this)
    } ?: run {
        entry.remove(key)
    }
    owner.updateSessionConfigs(entry = entry)
}
