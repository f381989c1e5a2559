/*
 * Runs searchClearAction on the IO dispatcher and suspends the caller until the repository clear
 * finishes.
 */
package app.search.tasks

import jp.beltelor.android.img.feature.result.simple.SimpleSearchExViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clearSearchWorker(searchViewModel: SimpleSearchExViewModel) {
    withContext(Dispatchers.IO) {
        searchClearAction(searchViewModel)
    }
}
