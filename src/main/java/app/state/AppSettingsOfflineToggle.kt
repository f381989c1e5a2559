/*
 * Inverts imageSize from the current state and passes it, inside ImageSizeWriter, to b_2.G with
 * the repository's dataStore.
 */
package app.state

import app.rating.ImageSizeWriter
import app.rating.LaunchCountRepository
import jp.beltelor.android.img.model.AppSettingsViewModel
import p8.b_2

suspend inline fun AppSettingsOfflineToggle(appSettingsViewModel: AppSettingsViewModel) {
    // imageSize must be a Boolean for this negation to compile; a current true yields false.
    val newOfflineValue = !appSettingsViewModel.state.value.imageSize
    val store = (appSettingsViewModel.appSettingsRepository as LaunchCountRepository).dataStore
    b_2.G(store, ImageSizeWriter(newOfflineValue, null))
}
