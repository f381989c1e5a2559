/*
 * Inverts the floatingButton value and passes it, wrapped in FloatingButtonWriter, to b_2.G with
 * the repository's dataStore.
 */
package app.state

import app.rating.FloatingButtonWriter
import app.rating.LaunchCountRepository
import jp.beltelor.android.img.model.AppSettingsViewModel
import p8.b_2

suspend inline fun AppSettingsAutoToggle(appSettingsViewModel: AppSettingsViewModel) {
    val newAutoValue = !appSettingsViewModel.state.value.floatingButton
    // Throws ClassCastException unless the repository is a LaunchCountRepository.
    val store = (appSettingsViewModel.appSettingsRepository as LaunchCountRepository).dataStore
    b_2.G(store, FloatingButtonWriter(newAutoValue, null))
}
