package app.search

import app.log.ErrorLogger
import jp.beltelor.android.img.feature.search.SearchPageViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Coroutine worker that loads search history hints and updates UI state.
 */
internal class LoadHistoryHintsLambda(
  private val viewModel: SearchPageViewModel,
) : suspend (CoroutineScope) -> Unit {
  private suspend fun run() {
    try {
      val hints = ArrayList<SearchHint>()
      for (history in viewModel.repository.loadHistory()) {
        // Each hint keeps the history entry's id alongside its query text.
        hints.add(SearchHint(history.query, history.id))
      }
      // Replaces the whole hint state; an empty history gives an empty list.
      viewModel.uiState.update { SearchHintState(hints) }
    } catch (error: Exception) {
      // Cancellation must keep propagating; other failures are only reported.
      if (error is CancellationException) {
        throw error
      }
      try {
        // A failure while logging is swallowed so it cannot escape this worker.
        ErrorLogger.getInstance().log(error)
      } catch (ignored: Exception) {
      }
    }
  }

  override suspend fun invoke(scope: CoroutineScope) {
    run()
  }
}
