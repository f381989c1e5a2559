/*
 * Inverts hideToolbar and passes the result, inside HideToolbarWriter, to b_2.G together with the
 * repository's dataStore.
 */
package app.state

import app.rating.HideToolbarWriter
import app.rating.LaunchCountRepository
import jp.beltelor.android.img.model.AppSettingsViewModel
import p8.b_2

suspend inline fun AppSettingsHistoryToggle(appSettingsViewModel: AppSettingsViewModel) {
    // Built from state.value at call time, so a current false becomes true.
    val newHistoryValue = !appSettingsViewModel.state.value.hideToolbar
    val store = (appSettingsViewModel.appSettingsRepository as LaunchCountRepository).dataStore
    b_2.G(store, HideToolbarWriter(newHistoryValue, null))
}
