/*
 * Builds the settings screen in Compose from an AppSettingsState snapshot and a set of callbacks,
 * keeping no state of its own apart from the list's scroll position. Switch rows call their toggle
 * callback directly. Selection rows instead write a numeric code into dialogType, sometimes seed
 * dialogValue with the current setting, and set showDialog. While showDialog is true, m_2.b
 * receives that type and value, and its first callback routes the chosen value by type code to the
 * matching on...Selected callback. The caller owns these three mutable states, which are the only
 * link between the rows and the dialog block at the end.
 */
package app.settings2

import android.content.Context
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.screen.SettingsTopBar
import app.state.AppSettingsState
import app.theme.LocalAppColors
import app.ui3.SettingsItem
import jp.beltelor.android.img.R

/**
 * Settings screen content: a status bar background spacer, the top bar, the scrollable
 * list of settings and, while [showDialog] is set, the selection dialog.
 */
@Composable
fun AppSettingsScreen3(
    onThemeSelected: (Int) -> Unit,
    onDisplayModeSelected: (Int) -> Unit,
    onFloatingButtonDirectionSelected: (Int) -> Unit,
    onScrollDirectionSelected: (Int) -> Unit,
    onAnimationSelected: (Int) -> Unit,
    onColumnSizeSelected: (Int) -> Unit,
    onSlideshowDurationSelected: (Int) -> Unit,
    onExtraOptionSelected: (Int) -> Unit,
    onExtraValueSelected: (Int) -> Unit,
    showDialog: MutableState<Boolean>,
    insetsPadding: PaddingValues,
    onNavigateBack: () -> Unit,
    settings: AppSettingsState,
    dialogType: MutableIntState,
    onDynamicColor: () -> Unit,
    onFloatingButton: () -> Unit,
    onDownloadedMark: () -> Unit,
    onHideToolbar: () -> Unit,
    onHideToolbarAuto: () -> Unit,
    onAutoFullscreen: () -> Unit,
    dialogValue: MutableIntState,
    onDisplayImageSize: () -> Unit,
    onDisplayImageCapacity: () -> Unit,
    onCreateSubDirectory: () -> Unit,
    cacheSizeText: String,
    onClearCacheOnExit: () -> Unit,
    onClearHistory: () -> Unit,
    onClearHistoryOnExit: () -> Unit,
    onPreventToast: () -> Unit,
    onClearCache: (Context) -> Unit,
    context: Context,
) {
    // The outer column fills the screen and stacks the status bar spacer, the top bar and the
    // scrollable list, top to bottom.
    Column(modifier = Modifier.fillMaxSize()) {
        // This empty box is exactly as tall as the top inset and is painted with the theme's
        // statusBar colour, so the top bar starts below the system status bar instead of under it.
        Box(
            modifier = Modifier
                .height(insetsPadding.calculateTopPadding())
                .fillMaxWidth()
                .background(LocalAppColors.current.statusBar),
        ) {}
        // The title comes from the navigation drawer's settings string, and the back action only
        // forwards to onNavigateBack.
        SettingsTopBar(
            stringResource(R.string.navigation_drawer_setting),
            { onNavigateBack() },
        )
        // Only this inner column scrolls, so the spacer and top bar stay fixed above it;
        // rememberScrollState keeps the scroll offset across recompositions.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // Theme codes map 0 to dark, 1 to light and 2 to system, and any other stored value
            // gives a null valueText; a click selects dialog type 0.
            SettingsItem(
                labelResId = R.string.app_settings_theme,
                valueText =
                    when (settings.theme) {
                        0 -> stringResource(R.string.app_settings_theme_dark)
                        1 -> stringResource(R.string.app_settings_theme_light)
                        2 -> stringResource(R.string.app_settings_theme_system)
                        else -> null
                    },
                onClick = {
                    dialogType.intValue = 0
                    showDialog.value = true
                },
            )
            // Dynamic colour is offered only from API 31 (Android 12), the first level with
            // dynamic colour schemes, so older devices never see this row.
            if (Build.VERSION.SDK_INT >= 31) {
                SettingsItem(
                    labelResId = R.string.app_settings_use_dynamic_color,
                    showSwitch = true,
                    checked = settings.dynamicColor,
                    onClick = { onDynamicColor() },
                )
            }
            // Display mode codes 0 to 3 map to crop, fit, masonry and list; a click selects dialog
            // type 1.
            SettingsItem(
                labelResId = R.string.app_settings_display_mode,
                valueText =
                    when (settings.displayMode) {
                        0 -> stringResource(R.string.app_settings_display_mode_crop)
                        1 -> stringResource(R.string.app_settings_display_mode_fit)
                        2 -> stringResource(R.string.app_settings_display_mode_masonry)
                        3 -> stringResource(R.string.app_settings_display_mode_list)
                        else -> null
                    },
                onClick = {
                    dialogType.intValue = 1
                    showDialog.value = true
                },
            )
            SettingsItem(
                labelResId = R.string.app_settings_use_floating_button,
                showSwitch = true,
                checked = settings.floatingButton,
                onClick = { onFloatingButton() },
            )
            // Direction code 0 shows right and 1 shows left; a click selects dialog type 2.
            SettingsItem(
                labelResId = R.string.app_settings_floating_button_direction,
                valueText =
                    when (settings.floatingButtonDirection) {
                        0 -> stringResource(R.string.app_settings_floating_button_direction_right)
                        1 -> stringResource(R.string.app_settings_floating_button_direction_left)
                        else -> null
                    },
                onClick = {
                    dialogType.intValue = 2
                    showDialog.value = true
                },
            )
            SettingsItem(
                labelResId = R.string.app_settings_show_downloaded_mark,
                showSwitch = true,
                checked = settings.showDownloadedMark,
                onClick = { onDownloadedMark() },
            )
            // This master switch also drives the enabled flag of the next two rows.
            SettingsItem(
                labelResId = R.string.app_settings_enable_hide_toolbar,
                showSwitch = true,
                checked = settings.enableHideToolbar,
                onClick = { onHideToolbar() },
            )
            // The switch is enabled only while enableHideToolbar is true, but it still shows the
            // stored hideToolbar value while disabled.
            SettingsItem(
                labelResId = R.string.app_settings_hide_toolbar,
                showSwitch = true,
                checked = settings.hideToolbar,
                enabled = settings.enableHideToolbar,
                onClick = { onHideToolbarAuto() },
            )
            // Auto fullscreen is gated by the same enableHideToolbar flag as the row above.
            SettingsItem(
                labelResId = R.string.app_settings_auto_fullscreen,
                showSwitch = true,
                checked = settings.autoFullscreen,
                enabled = settings.enableHideToolbar,
                onClick = { onAutoFullscreen() },
            )
            // Scroll direction code 0 is vertical and 1 is horizontal; a click selects dialog type
            // 3.
            SettingsItem(
                labelResId = R.string.app_settings_scroll_direction,
                valueText =
                    when (settings.scrollDirection) {
                        0 -> stringResource(R.string.app_settings_scroll_direction_vertical)
                        1 -> stringResource(R.string.app_settings_scroll_direction_horizontal)
                        else -> null
                    },
                onClick = {
                    dialogType.intValue = 3
                    showDialog.value = true
                },
            )
            // The animation label is read from slideAnimation, with codes 0 to 3 for none, fade,
            // delayed and cubic; a click selects dialog type 4.
            SettingsItem(
                labelResId = R.string.app_settings_animation,
                valueText =
                    when (settings.slideAnimation) {
                        0 -> stringResource(R.string.app_settings_animation_none)
                        1 -> stringResource(R.string.app_settings_animation_fade)
                        2 -> stringResource(R.string.app_settings_animation_delayed)
                        3 -> stringResource(R.string.app_settings_animation_cubic)
                        else -> null
                    },
                onClick = {
                    dialogType.intValue = 4
                    showDialog.value = true
                },
            )
            // A columnSize of 120 displays "120dp", and a click copies 120 into dialogValue before
            // opening, so type 5 starts from the current width.
            SettingsItem(
                labelResId = R.string.app_settings_column_size,
                valueText = "${settings.columnSize}dp",
                onClick = {
                    dialogType.intValue = 5
                    dialogValue.intValue = settings.columnSize
                    showDialog.value = true
                },
            )
            SettingsItem(
                labelResId = R.string.app_settings_display_image_size,
                showSwitch = true,
                checked = settings.imageSize,
                onClick = { onDisplayImageSize() },
            )
            SettingsItem(
                labelResId = R.string.app_settings_display_image_capacity,
                showSwitch = true,
                checked = settings.imageCapacity,
                onClick = { onDisplayImageCapacity() },
            )
            SettingsItem(
                labelResId = R.string.app_settings_create_sub_directory,
                showSwitch = true,
                checked = settings.createSubDirectory,
                onClick = { onCreateSubDirectory() },
            )
            // The cache size text is computed by the caller, and the click hands this composable's
            // context parameter to onClearCache.
            SettingsItem(
                labelResId = R.string.app_settings_clear_cache,
                valueText = cacheSizeText,
                onClick = { onClearCache(context) },
            )
            SettingsItem(
                labelResId = R.string.app_settings_clear_cache_on_exit,
                showSwitch = true,
                checked = settings.clearCacheOnExit,
                onClick = { onClearCacheOnExit() },
            )
            // This row is a plain action with no switch and no value text.
            SettingsItem(
                labelResId = R.string.app_settings_clear_history,
                onClick = { onClearHistory() },
            )
            SettingsItem(
                labelResId = R.string.app_settings_clear_history_on_exit,
                showSwitch = true,
                checked = settings.clearHistoryOnExit,
                onClick = { onClearHistoryOnExit() },
            )
            // The duration is shown as a bare number, so 5 displays "5"; like the column size row,
            // it seeds dialogValue before opening with type 6.
            SettingsItem(
                labelResId = R.string.app_settings_slideshow_duration,
                valueText = settings.slideshowDuration.toString(),
                onClick = {
                    dialogType.intValue = 6
                    dialogValue.intValue = settings.slideshowDuration
                    showDialog.value = true
                },
            )
            SettingsItem(
                labelResId = R.string.app_settings_prevent_toast,
                valueText = stringResource(R.string.app_settings_prevent_toast),
                showSwitch = true,
                checked = settings.preventToast,
                onClick = { onPreventToast() },
            )
        }
    }
    // This block sits outside the columns and is composed only while showDialog is true, so
    // writing false to it drops the call on the next recomposition.
    if (showDialog.value) {
        // The call receives the current type and value plus two callbacks: the first dispatches a
        // result and closes the dialog, and the second only closes it. Types 0 to 4 never seed
        // dialogValue, so for those types the value passed is whatever was last stored there.
        kotlin.jvm.internal.m_2.b(
            dialogType.intValue,
            dialogValue.intValue,
            { type: Int, value: Int ->
                when (type) {
                    // The type code picks the callback, and the value passes through unchanged;
                    // for example, type 5 with value 140 calls onColumnSizeSelected(140).
                    0 -> onThemeSelected(value)
                    1 -> onDisplayModeSelected(value)
                    2 -> onFloatingButtonDirectionSelected(value)
                    3 -> onScrollDirectionSelected(value)
                    4 -> onAnimationSelected(value)
                    5 -> onColumnSizeSelected(value)
                    6 -> onSlideshowDurationSelected(value)
                    7 -> onExtraOptionSelected(value)
                    8 -> onExtraValueSelected(value)
                }
                // showDialog is cleared after every dispatch, including a type code that matches
                // no branch, so the dialog never stays open after a result.
                showDialog.value = false
            },
            { showDialog.value = false },
        )
    }
}
