/*
 * Switches to the context f0_2.b, runs applyPage there and suspends the caller until it returns.
 */
package app.similar

import jp.beltelor.android.img.feature.result.similar.SimilarSearchViewModel
import kotlinx.coroutines.withContext
import rd.f0_2

suspend fun runSearchOnDispatcher(model: SimilarSearchViewModel, page: Int) {
    withContext(f0_2.b) {
        applyPage(model, page)
    }
}
