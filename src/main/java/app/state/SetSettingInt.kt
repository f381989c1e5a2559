/*
 * Persists the given size as the default column size in the app settings DataStore; any Int is
 * written unchecked, including zero or negatives.
 */
package app.state

import androidx.datastore.preferences.core.edit
import app.rating.AppSettingsRepositoryImpl
import jp.beltelor.android.img.model.AppSettingsViewModel

suspend fun SetSettingInt(model: AppSettingsViewModel, size: Int) {
    (model.appSettingsRepository as AppSettingsRepositoryImpl).dataStore.edit { it[SettingsKeys.DEFAULT_COLUMN_SIZE] = size }
}
