/*
 * Shares the UI state repository's flow as a state flow with a fixed default UiState. Each setter
 * is turned into a coroutine launched in viewModelScope, so callers never suspend and the view
 * sees changes only once they come back through the repository flow.
 */
package jp.beltelor.android.img.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsComponents
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.rating.UiState
import app.rating.UiStateRepository
import app.state.uiStateFlagUpdate

class UiStateViewModel(
    val uiStateRepository: UiStateRepository,
) : ViewModel() {

    val state =
        uiStateRepository.flow.stateIn(
            viewModelScope,
            AnalyticsComponents.sharingStarted,
            UiState(false, true, true, 64, false, false, ""),
        )

    fun setFullscreen(
        value: Boolean
    ) {
        viewModelScope.launch { uiStateRepository.setFullscreen(value) }
    }

    /**
     * Passes true to the same update call that setToolbarVisible makes with its own argument.
     */
    fun hideBanners() {
        viewModelScope.launch { uiStateRepository.update(true) }
    }

    fun setBannerVisible(
        value: Boolean
    ) {
        viewModelScope.launch { uiStateRepository.setBannerVisible(value) }
    }

    fun setToolbarVisible(
        value: Boolean
    ) {
        viewModelScope.launch { uiStateRepository.update(value) }
    }

    fun setControlsVisible(
        value: Boolean
    ) {
        // Calls the top-level uiStateFlagUpdate rather than a repository method.
        viewModelScope.launch { uiStateFlagUpdate(value) }
    }
}
