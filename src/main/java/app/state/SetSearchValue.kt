/*
 * Stores the chosen date restriction's safeKey under the DATE_RESTRICT key of the search settings
 * DataStore. The !! throws if that value has no safeKey.
 */
package app.state

import androidx.datastore.preferences.core.edit
import app.rating.SearchSettingsRepositoryImpl
import app.search2.DateRestrict
import jp.beltelor.android.img.model.SearchSettingsViewModel

suspend fun SetSearchValue(model: SearchSettingsViewModel, value: DateRestrict) {
    (model.searchSettingsRepository as SearchSettingsRepositoryImpl).dataStore.edit { prefs -> prefs[SearchSettingsKeys.DATE_RESTRICT] = value.safeKey!! }
}
