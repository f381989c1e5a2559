/*
 * Stores the given value as the in-action-mode flag in the UI state data store.
 */
package app.state

import app.preferences.edit
import app.rating.InActionModeWriter
import app.rating.UiStateRepository
import jp.beltelor.android.img.model.UiStateViewModel

suspend fun UiStateViewModel.uiStateFlagSetter(value: Boolean) {
  val repo = uiStateRepository as UiStateRepository
  repo.dataStore.edit(InActionModeWriter(value))
}
