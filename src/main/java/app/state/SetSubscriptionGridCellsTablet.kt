/*
 * Writes the tablet subscription grid cell count under its own key, so it changes independently of
 * the value set by SetSubscriptionGridCells.
 */
package app.state

import androidx.datastore.preferences.core.edit
import app.rating.AppSettingsRepositoryImpl
import jp.beltelor.android.img.model.AppSettingsViewModel

suspend fun SetSubscriptionGridCellsTablet(model: AppSettingsViewModel, cells: Int) {
    (model.appSettingsRepository as AppSettingsRepositoryImpl).dataStore.edit { it[SettingsKeys.SUBSCRIPTION_GRID_CELLS_TABLET] = cells }
}
