/*
 * Inverts createSubDirectory and passes the result, inside CreateSubDirectoryWriter, to b_2.G
 * together with the repository's dataStore.
 */
package app.state

import app.rating.CreateSubDirectoryWriter
import app.rating.LaunchCountRepository
import jp.beltelor.android.img.model.AppSettingsViewModel
import p8.b_2

suspend inline fun AppSettingsSearchToggle(appSettingsViewModel: AppSettingsViewModel) {
    // Read once from state.value, so the value passed on is the opposite of what the state holds
    // at call time.
    val newSearchValue = !appSettingsViewModel.state.value.createSubDirectory
    val store = (appSettingsViewModel.appSettingsRepository as LaunchCountRepository).dataStore
    b_2.G(store, CreateSubDirectoryWriter(newSearchValue, null))
}
