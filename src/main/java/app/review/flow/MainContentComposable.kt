/*
 * Builds the activity's top-level content in one of two modes, chosen by caseIndex. A nonzero
 * index picks dark or light from the settings, keeps analytics consent in sync and wraps
 * ThemedContentComposable in the app theme. ThemedContentComposable calls back into this class
 * with index 0, which renders NavOptionsBuilder.
 */
package app.review.flow

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.crashreport.AppHelpers
import app.state.AppSettingsState
import jp.beltelor.android.img.app.activities.MainActivity
import jp.beltelor.android.img.app.activities.MainActivityViewModel

class MainContentComposable internal constructor(
    private val activity: MainActivity,
    private val enabledState: MutableState<AppSettingsState>,
    private val viewModelLazy: Lazy<MainActivityViewModel>,
    private val caseIndex: Int
) {
    @Composable
    fun composeContent() {
        if (caseIndex != 0) {
            val settings = enabledState.value
            // Mode 0 forces dark, mode 1 forces light, other modes follow the system
            val darkTheme = when (settings.themeMode) {
                0 -> true
                1 -> false
                2 -> isSystemInDarkTheme()
                else -> isSystemInDarkTheme()
            }
            DisposableEffect(darkTheme) {
                onDispose { }
            }
            DisposableEffect(Unit) {
                onDispose { }
            }
            // Keyed on the analytics flag, so consent is pushed on first composition and again
            // each time the flag changes.
            LaunchedEffect(enabledState.value.analyticsEnabled) {
                AnalyticsConsentLogger(enabledState).run()
            }
            AppHelpers.AppTheme(darkTheme, enabledState.value.dynamicColor) {
                ThemedContentComposable(
                    darkTheme, activity, enabledState, viewModelLazy,
                ).composeContent()
            }
            return
        }
        // With index 0, NavOptionsBuilder gets the toast flag, the view model's file and a lambda
        // that finishes the activity.
        val _state = enabledState.value
        NavOptionsBuilder(_state.preventToast, viewModelLazy.value.file, {
            val act = activity
            act.finish()
        })
    }
}
