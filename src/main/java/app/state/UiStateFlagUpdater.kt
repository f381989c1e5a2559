/*
 * Passes isFlag unchanged, inside SetBooleanPrefWriter, to b_2.G with the UiStateRepository's
 * dataStore; unlike the settings toggles, nothing is read from state first.
 */
package app.state

import app.rating.SetBooleanPrefWriter
import app.rating.UiStateRepository
import jp.beltelor.android.img.model.UiStateViewModel
import p8.b_2

suspend inline fun UiStateFlagUpdater(uiStateViewModel: UiStateViewModel, isFlag: Boolean) {
    val store = (uiStateViewModel.uiStateRepository as UiStateRepository).dataStore
    b_2.G(store, SetBooleanPrefWriter(isFlag, null))
}
