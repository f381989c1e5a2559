/*
 * Toggles the stored auto-fullscreen setting by writing the negation of the view model's current
 * autoFullscreen value to the data store.
 */
package app.state

import app.preferences.edit
import app.rating.AutoFullscreenWriter
import app.rating.LaunchCountRepository
import jp.beltelor.android.img.model.AppSettingsViewModel

suspend fun AppSettingsViewModel.appSettingsFlagSetter() {
  val repo = appSettingsRepository as LaunchCountRepository
  val currentValue = state.value.autoFullscreen
  repo.dataStore.edit(AutoFullscreenWriter(!currentValue))
}
