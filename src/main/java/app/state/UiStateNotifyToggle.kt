/*
 * Toggles app bar visibility by writing the negation of the current state's appBarVisible to the
 * UI state data store.
 */
package app.state

import app.preferences.edit
import app.rating.AppBarVisibleWriter
import app.rating.UiStateRepository
import jp.beltelor.android.img.model.UiStateViewModel

suspend fun UiStateViewModel.uiStateNotifyToggle() {
  val repo = uiStateRepository as UiStateRepository
  val currentValue = state.value.appBarVisible
  repo.dataStore.edit(AppBarVisibleWriter(!currentValue))
}
