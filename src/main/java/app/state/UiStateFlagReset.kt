/*
 * Writes the given value as the consent-form-available flag in the UI state repository's data
 * store.
 */
package app.state

import app.preferences.edit
import app.rating.ConsentFormAvailableWriter
import app.rating.UiStateRepository
import jp.beltelor.android.img.model.UiStateViewModel

suspend fun UiStateViewModel.uiStateFlagReset(value: Boolean) {
  val repo = uiStateRepository as UiStateRepository
  repo.dataStore.edit(ConsentFormAvailableWriter(value))
}
