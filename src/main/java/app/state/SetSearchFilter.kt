/*
 * Stores the chosen aspect ratio's safeKey under the ASPECT_RATIO key of the search settings
 * DataStore. The !! throws if that ratio has no safeKey.
 */
package app.state

import androidx.datastore.preferences.core.edit
import app.rating.SearchSettingsRepositoryImpl
import app.search2.AspectRatio
import jp.beltelor.android.img.model.SearchSettingsViewModel

suspend fun SetSearchFilter(model: SearchSettingsViewModel, ratio: AspectRatio) {
    (model.searchSettingsRepository as SearchSettingsRepositoryImpl).dataStore.edit { prefs -> prefs[SearchSettingsKeys.ASPECT_RATIO] = ratio.safeKey!! }
}
