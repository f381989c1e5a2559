/*
 * Inverts enableHideToolbar from the current state and passes it, wrapped in
 * EnableHideToolbarWriter, to b_2.G with the dataStore.
 */
package app.state

import app.rating.EnableHideToolbarWriter
import app.rating.LaunchCountRepository
import jp.beltelor.android.img.model.AppSettingsViewModel
import p8.b_2

suspend inline fun AppSettingsGroupToggle(appSettingsViewModel: AppSettingsViewModel) {
    val newGroupValue = !appSettingsViewModel.state.value.enableHideToolbar
    // The cast fails with ClassCastException for any repository that is not a
    // LaunchCountRepository.
    val store = (appSettingsViewModel.appSettingsRepository as LaunchCountRepository).dataStore
    b_2.G(store, EnableHideToolbarWriter(newGroupValue, null))
}
