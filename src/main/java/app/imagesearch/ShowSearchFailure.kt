/*
 * Sets the view model's UI state to a copy whose loadingState is -1, using the state flow's atomic
 * update.
 */
package app.imagesearch

import jp.beltelor.android.img.feature.result.image.ImageSearchViewModel
import kotlinx.coroutines.flow.update

internal suspend fun showSearchFailure(viewModel: ImageSearchViewModel) {
    viewModel.uiState.update { currentState ->
        currentState.copy(loadingState = -1)
    }
}
