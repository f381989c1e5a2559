/*
 * Removes every key from the search settings DataStore in one edit transaction; the cast throws if
 * the repository is another implementation.
 */
package app.state

import androidx.datastore.preferences.core.edit
import app.rating.SearchSettingsRepositoryImpl
import jp.beltelor.android.img.model.SearchSettingsViewModel

suspend fun ResetSearchSettings(model: SearchSettingsViewModel) {
    (model.searchSettingsRepository as SearchSettingsRepositoryImpl).dataStore.edit { it.clear() }
}
