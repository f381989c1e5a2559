/*
 * Clears the view model's search history. Any exception other than a cancellation, including a
 * failed cast, goes to the error logger, and a failure inside the logger is swallowed.
 */
package app.review.flow

import app.crashreport.ErrorLogger
import app.rating.SearchHistoryRepository
import java.util.concurrent.CancellationException
import jp.beltelor.android.img.app.activities.MainActivityViewModel

class ViewModelJobRunner internal constructor(
    private val viewModel: MainActivityViewModel
) {
    fun run() {
        try {
            (viewModel.historyRepository as SearchHistoryRepository).clearHistory()
        } catch (e: Exception) {
            // Cancellation is rethrown so that cancelling a coroutine still propagates through
            // run.
            val exception = if (e is CancellationException) throw e else e
            try {
                ErrorLogger.getInstance().record(exception)
            } catch (ignored: Exception) {
            }
        }
    }
}
