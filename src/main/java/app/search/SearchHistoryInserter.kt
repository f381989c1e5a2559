/*
 * Coroutine block that records a search query in history. It first clears the query's earlier
 * rows, then saves a new SearchHistory tagged with the query and stamped with the current time.
 * Last, it reloads the view model's history.
 */
package app.search

import app.data.SearchHistory

import jp.beltelor.android.img.feature.search.SearchPageViewModel

import kotlinx.coroutines.CoroutineScope

class SearchHistoryInserter(
    private val viewModel: SearchPageViewModel,
    private val query: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentQuery = query
        val vm = viewModel
        // Remove earlier entries for the same query before saving it again
        vm.searchHistoryRepository.deleteHistories(currentQuery)

        val model =
            SearchHistory().apply {
                this.tag = currentQuery
                // Wall-clock milliseconds since the epoch, taken at the moment of saving.
                this.saveTimestamp = java.lang.System.currentTimeMillis()
            }

        vm.searchHistoryRepository.saveSearchHistory(
            model,
        )
        // Runs after the save, so the reloaded history already contains the new row.
        vm.loadSearchHistory()
    }
}
