/*
 * Inverts clearHistoryOnExit and passes the result, inside ClearHistoryOnExitWriter, to b_2.G
 * together with the repository's dataStore.
 */
package app.state

import app.rating.ClearHistoryOnExitWriter
import app.rating.LaunchCountRepository
import jp.beltelor.android.img.model.AppSettingsViewModel
import p8.b_2

suspend inline fun AppSettingsNotificationToggle(appSettingsViewModel: AppSettingsViewModel) {
    val newDeleteValue = !appSettingsViewModel.state.value.clearHistoryOnExit
    // Requires appSettingsRepository to be a LaunchCountRepository; any other type throws
    // ClassCastException here.
    val store = (appSettingsViewModel.appSettingsRepository as LaunchCountRepository).dataStore
    b_2.G(store, ClearHistoryOnExitWriter(newDeleteValue, null))
}
