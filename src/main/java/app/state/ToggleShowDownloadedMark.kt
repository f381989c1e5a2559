/*
 * Flips the downloaded-mark flag by reading it from the view model's current state and storing its
 * negation, so false is saved as true.
 */
package app.state

import androidx.datastore.preferences.core.edit
import app.rating.AppSettingsRepositoryImpl
import jp.beltelor.android.img.model.AppSettingsViewModel

suspend fun ToggleShowDownloadedMark(model: AppSettingsViewModel) {
    val current = model.state.value.showDownloadedMark
    (model.appSettingsRepository as AppSettingsRepositoryImpl).dataStore.edit { it[SettingsKeys.SHOW_DOWNLOADED_MARK] = !current }
}
