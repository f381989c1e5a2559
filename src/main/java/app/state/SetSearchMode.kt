/*
 * Stores the chosen image color's safeKey under the IMAGE_COLOR key of the search settings
 * DataStore. The !! throws if that color has no safeKey.
 */
package app.state

import androidx.datastore.preferences.core.edit
import app.rating.SearchSettingsRepositoryImpl
import app.search2.ImageColor
import jp.beltelor.android.img.model.SearchSettingsViewModel

suspend fun SetSearchMode(model: SearchSettingsViewModel, color: ImageColor) {
    (model.searchSettingsRepository as SearchSettingsRepositoryImpl).dataStore.edit { prefs -> prefs[SearchSettingsKeys.IMAGE_COLOR] = color.safeKey!! }
}
