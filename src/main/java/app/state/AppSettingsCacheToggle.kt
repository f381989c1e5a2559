/*
 * Inverts the dynamicColor value and passes it, wrapped in DynamicColorWriter, to b_2.G with the
 * settings dataStore.
 */
package app.state

import app.rating.DynamicColorWriter
import app.rating.LaunchCountRepository
import jp.beltelor.android.img.model.AppSettingsViewModel
import p8.b_2

suspend inline fun AppSettingsCacheToggle(appSettingsViewModel: AppSettingsViewModel) {
    // Negates the state snapshot read at call time, so a current true yields false.
    val newCacheValue = !appSettingsViewModel.state.value.dynamicColor
    val store = (appSettingsViewModel.appSettingsRepository as LaunchCountRepository).dataStore
    b_2.G(store, DynamicColorWriter(newCacheValue, null))
}
