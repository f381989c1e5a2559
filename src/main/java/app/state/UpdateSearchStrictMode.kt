/*
 * Reads the safe-search level from the view model's current state and persists the opposite
 * level's safeKey in the search settings DataStore.
 */
package app.state

import androidx.datastore.preferences.core.edit
import app.rating.SearchSettingsRepositoryImpl
import app.search2.SafeSearchLevel
import jp.beltelor.android.img.model.SearchSettingsViewModel

// Switches safe search between STRICT and OFF.
suspend fun UpdateSearchStrictMode(model: SearchSettingsViewModel) {
    val isStrict = model.state.value.safeSearch == SafeSearchLevel.STRICT
    // Only STRICT maps to OFF; any other current level, not just OFF, becomes STRICT.
    val newLevel = if (isStrict) SafeSearchLevel.OFF else SafeSearchLevel.STRICT
    (model.searchSettingsRepository as SearchSettingsRepositoryImpl).dataStore.edit { prefs -> prefs[SearchSettingsKeys.SAFE_SEARCH] = newLevel.safeKey!! }
}
