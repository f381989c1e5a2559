/*
 * Fills a lazy list with one item per search result. Invoking it on a LazyListScope registers
 * results.size items. Each item is drawn by AppHelpers.ResultItem from its index, its record, the
 * dimension and source flags of the settings state, the grid flag, selectMode and the shared
 * callbacks.
 */
package app.search3

import androidx.compose.foundation.lazy.LazyListScope
import app.crashreport.AppHelpers
import app.images.ImageRecord
import app.state.AppSettingsState

class SearchListLambda(
    private val results: List<ImageRecord>,
    private val imageCapacity: AppSettingsState,
    private val imageGrid: Boolean,
    private val selectMode: w.z_2,
    private val lazyListState: (Int, ImageRecord, Boolean) -> Unit,
    private val onNextImage: (ImageRecord) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(results.size, key = p.u_2(9, results)) { index ->
            val data = results.get(index)
            AppHelpers.ResultItem(
                index, data, imageCapacity.showDimensions, imageCapacity.showSource, imageGrid, selectMode, lazyListState, onNextImage
            )
        }
    }
}
