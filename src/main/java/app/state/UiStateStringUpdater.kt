/*
 * Passes value unchanged, inside SetStringPrefWriter, to b_2.G with the dataStore of a repository
 * that must be a UiStateRepository.
 */
package app.state

import app.rating.SetStringPrefWriter
import app.rating.UiStateRepository
import jp.beltelor.android.img.model.UiStateViewModel
import p8.b_2

suspend inline fun UiStateStringUpdater(uiStateViewModel: UiStateViewModel, value: String) {
    val store = (uiStateViewModel.uiStateRepository as UiStateRepository).dataStore
    b_2.G(store, SetStringPrefWriter(value, null))
}
