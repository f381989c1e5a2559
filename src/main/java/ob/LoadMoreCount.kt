/*
 * Runs as a coroutine block that fetches and stores the next page of the view model's current
 * search. It builds the URL from the recorded query, page count, source, language and filters, and
 * passes the load counter as the batch. It leaves the status from parseResults in result, for the
 * caller to read after the block ends. Any exception other than cancellation is logged and becomes
 * -1, while cancellation is rethrown.
 */
package search

import common.buildSearchUrl
import crashreport.ErrorLogger
import kotlinx.coroutines.CoroutineScope
import network.PageFetcher
import storage.ImageDao
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Loads the next page for the current search and writes the status code into [result].
 */
class LoadMoreCount(
    val viewModel: SearchViewModel,
    val result: Ref.IntRef,
    val fetcher: PageFetcher,
    val dao: ImageDao,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val url = buildSearchUrl(
                viewModel.query.value,
                viewModel.pageCount,
                viewModel.source.value,
                viewModel.language.value,
                viewModel.filters.value,
            )
            val count = viewModel.loadCounter.intValue
            result.element = viewModel.parseResults(url, count, fetcher, dao)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            try {
                ErrorLogger.getInstance().log(e)
            } catch (ignored: Exception) {
            }
            result.element = -1
        }
    }
}
