/*
 * Turns the rating repository's flow into a state flow scoped to the view model, shared under
 * AnalyticsComponents' policy and showing AppRateState(0L, 0) until the first emission.
 */
package jp.beltelor.android.img.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsComponents
import kotlinx.coroutines.flow.stateIn
import app.rating.AppRateRepository
import app.rating.AppRateState

class AppRatePreferencesViewModel(
    val appRatePreferencesRepository: AppRateRepository
) : ViewModel() {

    val state =
        appRatePreferencesRepository.flow.stateIn(
            viewModelScope,
            AnalyticsComponents.sharingStarted,
            AppRateState(0L, 0),
        )
}
