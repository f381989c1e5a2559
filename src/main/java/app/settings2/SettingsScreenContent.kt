/*
 * Captures every argument of ResultDialogs.SettingsScreen so that the screen can be called again
 * later as a (Composer, Int) function. It holds the title, the settings state, the click
 * callbacks, the value-change callbacks, and the close, switch and slider handlers, plus three
 * changed-flag words. Invoking it passes all of these to SettingsScreen together with the composer
 * it receives, so a new instance is needed whenever any captured value must differ.
 */
package app.settings2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.search.tasks.ResultDialogs
import app.state.AppSettingsState

/**
 * The fields never change after construction, so each instance always draws the screen with the
 * values it was built with.
 */
class SettingsScreenContent(
    private val title: String,
    private val onBack: () -> Unit,
    private val settings: AppSettingsState,
    private val onThemeClick: () -> Unit,
    private val onDisplayModeClick: () -> Unit,
    private val onFloatingButtonClick: () -> Unit,
    private val onScrollDirectionClick: () -> Unit,
    private val onAnimationClick: () -> Unit,
    private val onColumnSizeClick: () -> Unit,
    private val onColumnCountClick: () -> Unit,
    private val onColumnCountWideClick: () -> Unit,
    private val onSlideshowDurationClick: () -> Unit,
    private val onHelpClick: () -> Unit,
    private val onAboutClick: () -> Unit,
    private val onReportClick: () -> Unit,
    private val onThemeChanged: (Int) -> Unit,
    private val onDisplayModeChanged: (Int) -> Unit,
    private val onFloatingButtonChanged: (Int) -> Unit,
    private val onScrollDirectionChanged: (Int) -> Unit,
    private val onAnimationChanged: (Int) -> Unit,
    private val onColumnSizeChanged: (Int) -> Unit,
    private val onColumnCountChanged: (Int) -> Unit,
    private val onColumnCountWideChanged: (Int) -> Unit,
    private val onSlideshowDurationChanged: (Int) -> Unit ,
    private val onClose: () -> Unit,
    private val onSwitchChanged: (Boolean) -> Unit,
    private val onSliderChanged: (Float) -> Unit,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val changedFlags2: Int,
) : (Composer, Int) -> Unit {
    // Recomposes the settings screen with the captured arguments.
    override fun invoke(composer: Composer, changed: Int) {
        // The named arguments follow SettingsScreen's parameter order, which is what allows the
        // composer and the three flag words to be passed by position after them. The first flag
        // word has bit 0 set with or 1 before updateChangedFlags; for example, 0b0100 becomes
        // 0b0101. The second and third words go through updateChangedFlags exactly as they were
        // stored.
        ResultDialogs.SettingsScreen(
            title = title,
            onBack = onBack,
            settings = settings,
            onThemeClick = onThemeClick,
            onDisplayModeClick = onDisplayModeClick,
            onFloatingButtonClick = onFloatingButtonClick,
            onScrollDirectionClick = onScrollDirectionClick,
            onAnimationClick = onAnimationClick,
            onColumnSizeClick = onColumnSizeClick,
            onColumnCountClick = onColumnCountClick,
            onColumnCountWideClick = onColumnCountWideClick,
            onSlideshowDurationClick = onSlideshowDurationClick,
            onHelpClick = onHelpClick,
            onAboutClick = onAboutClick,
            onReportClick = onReportClick,
            onThemeChanged = onThemeChanged,
            onDisplayModeChanged = onDisplayModeChanged,
            onFloatingButtonChanged = onFloatingButtonChanged,
            onScrollDirectionChanged = onScrollDirectionChanged,
            onAnimationChanged = onAnimationChanged,
            onColumnSizeChanged = onColumnSizeChanged,
            onColumnCountChanged = onColumnCountChanged,
            onColumnCountWideChanged = onColumnCountWideChanged,
            onSlideshowDurationChanged = onSlideshowDurationChanged,
            onClose = onClose,
            onSwitchChanged = onSwitchChanged,
            onSliderChanged = onSliderChanged,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags1),
            updateChangedFlags(changedFlags2)
        )
    }
}
