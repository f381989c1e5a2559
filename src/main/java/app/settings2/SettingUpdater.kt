/*
 * Prepares the integer setting dialog. It records which setting is selected, copies that setting's
 * current value into the value state, and then shows the dialog.
 */
package app.settings2

import app.search.tasks.ResultDialogs
import app.state.AppSettingsState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import jp.beltelor.android.img.R

class SettingUpdater(
    private val settings: AppSettingsState,
    private val draftState: MutableIntState,
    private val valueState: MutableIntState,
    private val visibleState: MutableState<Boolean>,
    private val kind: Int,
): () -> Unit{
    private fun applyValue() {
        // A kind of 0 picks column size; any other kind, such as 1 or -1, picks slideshow
        // duration.
        when (kind){
            0->{
                ResultDialogs.setSelectedSetting(draftState, R.string.app_settings_column_size)
                settings.columnSize
            }
            else->{
                ResultDialogs.setSelectedSetting(draftState, R.string.app_settings_slideshow_duration)
                settings.slideshowDuration
            }
        }.apply {
            valueState.intValue = this
            ResultDialogs.setDialogVisible(visibleState, true)
        }
    }

    override fun invoke() {
        applyValue()
    }
}
