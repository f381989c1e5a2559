/*
 * Coroutine block that asks the held view model to reload the search history.
 */
package app.search

import jp.beltelor.android.img.feature.search.SearchPageViewModel

import kotlinx.coroutines.CoroutineScope

class TrendsLoader(
    private val viewModel: SearchPageViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadSearchHistory()
    }
}
