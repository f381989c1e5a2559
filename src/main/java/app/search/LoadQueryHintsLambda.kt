package app.search

import app.log.ErrorLogger
import jp.beltelor.android.img.feature.search.SearchPageViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Coroutine worker that loads query hints and updates UI state.
 */
internal class LoadQueryHintsLambda(
  private val viewModel: SearchPageViewModel,
  private val query: String,
) : suspend (CoroutineScope) -> Unit {
  private suspend fun run() {
    try {
      val hints = viewModel.history.load(query)
      // Replaces any earlier hint state with what history.load returns for this query.
      viewModel.uiState.update { SearchHintState(hints) }
    } catch (error: Exception) {
      // Cancellation must keep propagating; other failures are only reported.
      if (error is CancellationException) {
        throw error
      }
      try {
        // A failed load leaves the previous state; logging errors are swallowed too.
        ErrorLogger.getInstance().log(error)
      } catch (ignored: Exception) {
      }
    }
  }

  override suspend fun invoke(scope: CoroutineScope) {
    run()
  }
}
