/*
 * Holds the search results, image size, selection count, grid flag, settings state and item
 * callbacks for a result view. When invoked inside a composition, it passes all of them unchanged
 * to AppHelpers.ResultsGrid, which draws them.
 */
package app.search3

import androidx.compose.runtime.Composable
import app.crashreport.AppHelpers
import app.images.ImageRecord
import app.state.AppSettingsState

class SearchBarContent(
    private val results: List<ImageRecord>,
    private val imageSize: Int,
    private val selections: Int,
    private val imageGrid: Boolean,
    private val imageCapacity: AppSettingsState,
    private val lazyListState: (Int, ImageRecord, Boolean) -> Unit,
    private val onNextImage: (ImageRecord) -> Unit,
    private val onItemSelected: (ImageRecord) -> Unit
) {
    @Composable
    operator fun invoke() {
        AppHelpers.ResultsGrid(
            results, imageSize, selections, imageGrid, imageCapacity, lazyListState, onNextImage, onItemSelected
        )
    }
}
