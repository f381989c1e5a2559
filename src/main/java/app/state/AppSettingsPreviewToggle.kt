/*
 * Inverts imageCapacity and passes the result, inside ImageCapacityWriter, to b_2.G together with
 * the repository's dataStore.
 */
package app.state

import app.rating.ImageCapacityWriter
import app.rating.LaunchCountRepository
import jp.beltelor.android.img.model.AppSettingsViewModel
import p8.b_2

suspend inline fun AppSettingsPreviewToggle(appSettingsViewModel: AppSettingsViewModel) {
    val newPreviewValue = !appSettingsViewModel.state.value.imageCapacity
    // Throws ClassCastException if appSettingsRepository is not a LaunchCountRepository.
    val store = (appSettingsViewModel.appSettingsRepository as LaunchCountRepository).dataStore
    b_2.G(store, ImageCapacityWriter(newPreviewValue, null))
}
