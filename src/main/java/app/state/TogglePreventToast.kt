/*
 * Flips the prevent-toast flag by reading it from the view model's current state and storing its
 * negation, so true is saved as false.
 */
package app.state

import androidx.datastore.preferences.core.edit
import app.rating.AppSettingsRepositoryImpl
import jp.beltelor.android.img.model.AppSettingsViewModel

suspend fun TogglePreventToast(model: AppSettingsViewModel) {
    val current = model.state.value.preventToast
    (model.appSettingsRepository as AppSettingsRepositoryImpl).dataStore.edit { it[SettingsKeys.PREVENT_TOAST] = !current }
}
