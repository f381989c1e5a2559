/*
 * Toggles the stored analytics setting by writing the negation of the view model's current
 * analyticsEnabled value to the data store.
 */
package app.state

import app.preferences.edit
import app.rating.AnalyticsEnabledWriter
import app.rating.LaunchCountRepository
import jp.beltelor.android.img.model.AppSettingsViewModel

suspend fun AppSettingsViewModel.appSettingsNegateToggle() {
  val repo = appSettingsRepository as LaunchCountRepository
  val currentValue = state.value.analyticsEnabled
  repo.dataStore.edit(AnalyticsEnabledWriter(!currentValue))
}
