/*
 * Writes the subscription grid cell count to the app settings DataStore; the tablet count lives
 * under a separate key and stays unchanged.
 */
package app.state

import androidx.datastore.preferences.core.edit
import app.rating.AppSettingsRepositoryImpl
import jp.beltelor.android.img.model.AppSettingsViewModel

suspend fun SetSubscriptionGridCells(model: AppSettingsViewModel, cells: Int) {
    (model.appSettingsRepository as AppSettingsRepositoryImpl).dataStore.edit { it[SettingsKeys.SUBSCRIPTION_GRID_CELLS] = cells }
}
