/*
 * Runs one image search request as a suspending effect. It clears the repository's results for the
 * view model's current load counter and builds the request URL from the view model's query, page
 * count, source, language and filters. It then stores the status code from fetchResults in the
 * shared IntRef, which the caller reads after the effect returns.
 */
package app.search3

import app.crashreport.AppHelpers
import app.engine.JsEngineHolder
import app.logging.ErrorLogger
import app.rating.SearchResultRepository2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class SearchRequestEffect(
    private val repository2: SearchResultRepository2,
    private val viewModel: ImageSearchViewModel,
    private val query: String,
    private val result: Ref.IntRef,
    private val level: Int,
    private val engine: JsEngineHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val loadCounter = viewModel.loadCounter.intValue
            repository2.deleteResultsByLevel(loadCounter)
            val url = AppHelpers.buildSearchUrl(
                viewModel.query.value,
                viewModel.getPageCount(),
                viewModel.source.value,
                viewModel.language.value,
                viewModel.filters.value
            )
            result.element = ImageSearchViewModel.fetchResults(viewModel, url, level, engine, repository2)
        } catch (ex: Exception) {
            // Cancellation is rethrown so the surrounding coroutine still stops. Any other failure
            // is logged and reported as -1, and an error from the logger itself is swallowed so it
            // can't replace that code.
            if (ex is CancellationException) throw ex
            try { ErrorLogger.instance().record(ex) } catch (_: Exception) {}
            result.element = -1
        }
    }
}
