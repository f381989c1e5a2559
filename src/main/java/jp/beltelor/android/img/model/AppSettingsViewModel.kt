/*
 * Shares the launch-count repository's flow as a state flow that shows a default AppSettingsState
 * until the repository emits, and forwards Int and String updates to the repository's set
 * overloads.
 */
package jp.beltelor.android.img.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.AppSettingsState
import app.analytics.AnalyticsComponents
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.rating.LaunchCountRepository

class AppSettingsViewModel(
    val appSettingsRepository: LaunchCountRepository
) : ViewModel() {

    val state =
        appSettingsRepository.flow.stateIn(
            viewModelScope,
            AnalyticsComponents.sharingStarted,
            AppSettingsState(),
        )

    /**
     * Returns at once because the write runs in viewModelScope, so it is cancelled if the view
     * model is cleared first.
     */
    fun updateIntSetting(
        value: Int
    ) {
        viewModelScope.launch { appSettingsRepository.set(value) }
    }

    fun updateStringSetting(
        value: String
    ) {
        viewModelScope.launch { appSettingsRepository.set(value) }
    }
}
