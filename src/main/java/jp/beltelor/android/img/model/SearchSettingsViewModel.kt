/*
 * Shares the search settings repository's flow as a state flow in the view model's scope, using
 * AnalyticsComponents' sharing policy and showing moderate safe search until the repository's
 * first value arrives.
 */
package jp.beltelor.android.img.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.SearchSettingsState
import app.analytics.AnalyticsComponents
import kotlinx.coroutines.flow.stateIn
import repository.SearchSettingsRepository
import app.search2.SafeSearchLevel

class SearchSettingsViewModel(
    val searchSettingsRepository: SearchSettingsRepository
) : ViewModel() {

    val state =
        searchSettingsRepository.flow.stateIn(
            viewModelScope,
            AnalyticsComponents.sharingStarted,
            SearchSettingsState(safeSearch = SafeSearchLevel.MODERATE),
        )
}
