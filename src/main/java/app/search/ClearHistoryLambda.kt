/*
 * Suspend block that hands clearing to the view model's history cleaner and does nothing else.
 */
package app.search

import jp.beltelor.android.img.feature.search.SearchPageViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that clears the search history.
 */
internal class ClearHistoryLambda(
  private val viewModel: SearchPageViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.historyCleaner.clear()
  }
}
