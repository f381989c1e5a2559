/*
 * Toggles the stored clear-cache-on-exit setting by writing the negation of the view model's
 * current clearCacheOnExit value to the data store.
 */
package app.state

import app.preferences.edit
import app.rating.ClearCacheOnExitWriter
import app.rating.LaunchCountRepository
import jp.beltelor.android.img.model.AppSettingsViewModel

suspend fun AppSettingsViewModel.appSettingsFlagReset() {
  val repo = appSettingsRepository as LaunchCountRepository
  val currentValue = state.value.clearCacheOnExit
  repo.dataStore.edit(ClearCacheOnExitWriter(!currentValue))
}
