package app.search

import java.util.Locale
import java.util.concurrent.CancellationException
import jp.beltelor.android.img.feature.search.SearchPageViewModel
import kotlinx.coroutines.flow.update

/**
 * Loads search hints for the default locale's country, retries with an empty country code
 * when none are returned, and publishes them to the UI state. Failures other than
 * cancellation are reported and otherwise ignored.
 */
class HintsLoader(private val viewModel: SearchPageViewModel) {
    /**
     * Cancellation is rethrown below; any other failure is logged and leaves the UI state
     * unchanged.
     */
    suspend fun load() {
        try {
            val country = Locale.getDefault().country
            var hints = viewModel.trendsService.getHints(country)
            // An empty country code is the fallback query when the locale's country yields no
            // hints.
            if (hints.isEmpty()) hints = viewModel.trendsService.getHints("")
            // The previous state is ignored and replaced by one holding only these hints.
            viewModel.uiState.update { SearchHintState(hints = hints) }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            try { ErrorLogger.instance.log(e) } catch (_: Exception) {}
        }
    }
}
