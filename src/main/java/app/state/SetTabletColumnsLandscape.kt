/*
 * Writes the landscape tablet column count to the app settings DataStore; the portrait count sits
 * under its own key and stays unchanged.
 */
package app.state

import androidx.datastore.preferences.core.edit
import app.rating.AppSettingsRepositoryImpl
import jp.beltelor.android.img.model.AppSettingsViewModel

suspend fun SetTabletColumnsLandscape(model: AppSettingsViewModel, columns: Int) {
    (model.appSettingsRepository as AppSettingsRepositoryImpl).dataStore.edit { it[SettingsKeys.TABLET_COLUMNS_LANDSCAPE] = columns }
}
