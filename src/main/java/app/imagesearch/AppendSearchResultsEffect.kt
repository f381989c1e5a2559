/*
 * Publishes the given results into the view model's UI state, setting status to 1 through an
 * atomic copy update.
 */
package app.imagesearch

import jp.beltelor.android.img.feature.result.image.ImageSearchViewModel
import kotlinx.coroutines.flow.update

@Suppress("UNUSED")
class AppendSearchResultsEffect(
    private val resultViewModel: ImageSearchViewModel,
    private val results: java.util.ArrayList<Any>
) { suspend fun run() { resultViewModel.uiState.update { curr -> curr.copy(status = 1, results = results) } } }
