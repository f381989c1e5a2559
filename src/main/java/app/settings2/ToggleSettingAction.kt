/*
 * Maps a variant number, fixed at construction, to one of twelve settings blocks and launches a
 * fresh instance of it on the view model's scope each time it is invoked. Each block is passed as
 * launch's block argument, so each must be a suspend function with CoroutineScope as receiver.
 * Repeated calls start independent coroutines that are neither joined nor cancelled here. They run
 * until they finish or the view model's scope is cancelled.
 */
package app.settings2

import androidx.lifecycle.viewModelScope
import app.state.AppSettingsAutoToggle
import app.state.AppSettingsCacheToggle
import app.state.AppSettingsFlagReset
import app.state.AppSettingsFlagSetter
import app.state.AppSettingsGroupToggle
import app.state.AppSettingsHistoryToggle
import app.state.AppSettingsNotificationToggle
import app.state.AppSettingsOfflineToggle
import app.state.AppSettingsPreviewToggle
import app.state.AppSettingsSearchToggle
import app.state.ToggleFState
import app.state.ToggleWState
import jp.beltelor.android.img.model.AppSettingsViewModel
import kotlinx.coroutines.launch

class ToggleSettingAction(
    private val model: AppSettingsViewModel,
    private val variant: Int
) : () -> Unit {
    /**
     * Being a () -> Unit, an instance can be handed straight to a click callback.
     */
    override fun invoke() = launchToggle()

    fun launchToggle() {
        // Variants 0 to 10 are matched one by one; any other number, negatives included, launches
        // AppSettingsPreviewToggle.
        when (variant) {
            // No context is passed, so the block runs with viewModelScope's own dispatcher, unlike
            // CacheButtonHandler, which passes one.
            0 -> model.viewModelScope.launch(
                block = AppSettingsSearchToggle(model)
            )

            1 -> model.viewModelScope.launch(
                block = AppSettingsFlagReset(model)
            )

            2 -> model.viewModelScope.launch(
                block = AppSettingsNotificationToggle(model)
            )

            3 -> model.viewModelScope.launch(
                block = ToggleWState(model)
            )

            4 -> model.viewModelScope.launch(
                block = AppSettingsCacheToggle(model)
            )

            5 -> model.viewModelScope.launch(
                block = AppSettingsAutoToggle(model)
            )

            6 -> model.viewModelScope.launch(
                block = ToggleFState(model)
            )

            7 -> model.viewModelScope.launch(
                block = AppSettingsGroupToggle(model)
            )

            8 -> model.viewModelScope.launch(
                block = AppSettingsHistoryToggle(model)
            )

            9 -> model.viewModelScope.launch(
                block = AppSettingsFlagSetter(model)
            )

            10 -> model.viewModelScope.launch(
                block = AppSettingsOfflineToggle(model)
            )

            else -> model.viewModelScope.launch(
                block = AppSettingsPreviewToggle(model)
            )
        }
    }
}
