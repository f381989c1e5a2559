/*
 * Records the current time as the install date in the rating repository's data store, then sets
 * the repository's value to 1.
 */
package app.state

import app.preferences.edit
import app.rating.AppRateRepository
import app.rating.SaveInstallDate
import jp.beltelor.android.img.model.AppRatePreferencesViewModel

suspend fun AppRatePreferencesViewModel.appRateStateUpdate() {
  val repo = appRatePreferencesRepository as AppRateRepository
  val now = System.currentTimeMillis()
  repo.dataStore.edit(SaveInstallDate(now))
  repo.updateValue(1)
}
