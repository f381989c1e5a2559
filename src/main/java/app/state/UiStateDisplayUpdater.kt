/*
 * Passes the caller's isDisplay unchanged, inside SetDisplayPrefWriter, to b_2.G with the
 * UiStateRepository's dataStore.
 */
package app.state

import app.rating.SetDisplayPrefWriter
import app.rating.UiStateRepository
import jp.beltelor.android.img.model.UiStateViewModel
import p8.b_2

suspend inline fun UiStateDisplayUpdater(uiStateViewModel: UiStateViewModel, isDisplay: Boolean) {
    // Throws ClassCastException for any other repository type.
    val store = (uiStateViewModel.uiStateRepository as UiStateRepository).dataStore
    b_2.G(store, SetDisplayPrefWriter(isDisplay, null))
}
