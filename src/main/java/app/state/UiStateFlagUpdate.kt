/*
 * Stores a bottom bar height of 64 (1 shl 6) when value is true, and 0 when it is false.
 */
package app.state

import app.preferences.edit
import app.rating.BottomBarHeightWriter
import app.rating.UiStateRepository
import jp.beltelor.android.img.model.UiStateViewModel

suspend fun UiStateViewModel.uiStateFlagUpdate(value: Boolean) {
  val repo = uiStateRepository as UiStateRepository
  repo.dataStore.edit(BottomBarHeightWriter(if (value) (1 shl 6) else 0))
}
