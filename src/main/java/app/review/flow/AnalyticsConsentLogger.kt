/*
 * Turns Firebase Analytics collection on or off to match the analytics flag in the shared settings
 * state, as read when run is called.
 */
package app.review.flow

import androidx.compose.runtime.MutableState
import app.crashreport.AppHelpers
import app.state.AppSettingsState

class AnalyticsConsentLogger(private val enabledState: MutableState<AppSettingsState>) {
    fun run() {
        val appHelpers = AppHelpers
        val analytics = appHelpers.firebaseAnalytics
        analytics.setAnalyticsCollectionEnabled(enabledState.value.analyticsEnabled)
    }
}
