/*
 * Persists the given code as the default search engine in the app settings DataStore; the string
 * is written as passed, without any validation.
 */
package app.state

import androidx.datastore.preferences.core.edit
import app.rating.AppSettingsRepositoryImpl
import jp.beltelor.android.img.model.AppSettingsViewModel

suspend fun SetSettingString(model: AppSettingsViewModel, code: String) {
    (model.appSettingsRepository as AppSettingsRepositoryImpl).dataStore.edit { it[SettingsKeys.DEFAULT_SEARCH_ENGINE] = code }
}
