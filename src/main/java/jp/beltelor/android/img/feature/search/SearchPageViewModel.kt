/*
 * Holds the search page's hint state in a state flow that starts from DefaultHints. On creation it
 * launches a refresh on the IO dispatcher, which marks hints as loading and clears any earlier
 * hint error. The constructor's stores and services are kept as public properties.
 */
package jp.beltelor.android.img.feature.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import hints.DefaultHints
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import repository.SearchHistoryStore
import repository.SearchResultStore
import app.search.SearchHintState
import service.QueryHintsSource
import service.TrendsService

class SearchPageViewModel(
    val cacheDir: File?,
    val searchHistoryRepository: SearchHistoryStore,
    val trendsService: TrendsService,
    val suggestionsService: QueryHintsSource,
    val searchResultRepository: SearchResultStore,
) : ViewModel() {

    val _uiState = MutableStateFlow(SearchHintState(hints = DefaultHints))
    val stateHolder = _uiState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) { refresh() }
    }

    suspend fun refresh() {
        kotlinx.coroutines.withContext(Dispatchers.IO) {
            // copy keeps the current hints and every other field, replacing only the loading flag
            // and the error.
            _uiState.value = _uiState.value.copy(
                isLoadingHints = true,
                hintsError = null
            )
        }
    }
}
