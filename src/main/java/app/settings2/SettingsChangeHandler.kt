/*
 * Routes a setting change to the matching callback, using the string resource id of the setting's
 * label as the key, and then closes the dialog. A key with no branch calls no callback but still
 * closes the dialog.
 */
package app.settings2

import androidx.compose.runtime.MutableState
import app.search.tasks.ResultDialogs
import jp.beltelor.android.img.R

class SettingsChangeHandler(
    private val onThemeChange: (Int) -> Unit,
    private val onDisplayModeChange: (Int) -> Unit,
    private val onFloatingButtonChange: (Int) -> Unit,
    private val onScrollDirectionChange: (Int) -> Unit,
    private val onAnimationChange: (Int) -> Unit,
    private val onColumnSizeChange: (Int) -> Unit,
    private val onColumnCountChange: (Int) -> Unit,
    private val onColumnCountWideChange: (Int) -> Unit,
    private val onSlideshowDurationChange: (Int) -> Unit ,
    private val dismissState: MutableState<Boolean>
): (Int, Int) -> Unit {
    override fun  invoke(
        key: Int,
        value: Int) {
        // For example, key R.string.app_settings_column_size with value 4 calls only
        // onColumnSizeChange(4); at most one callback runs for each call.
        when (key) {
            R.string.app_settings_theme->onThemeChange(value)
            R.string.app_settings_display_mode->onDisplayModeChange(value)
            R.string.app_settings_floating_button_direction-> onFloatingButtonChange(value)
            R.string.app_settings_scroll_direction->onScrollDirectionChange(value)
            R.string.app_settings_animation->onAnimationChange(value)
            R.string.app_settings_column_size->onColumnSizeChange(value)
            R.string.app_settings_column_count->onColumnCountChange(value)
            R.string.app_settings_column_count_wide -> onColumnCountWideChange(value)
            R.string.app_settings_slideshow_duration->onSlideshowDurationChange(value)
        }
        // This runs after the when, so the dialog closes even when no key matches, and only after
        // the callback has received the value.
        ResultDialogs.setDialogVisible(dismissState, false)
    }
}
