/*
 * Copies the query field's current text into the view model's UI state through an atomic update
 * and keeps every other field unchanged.
 */
package app.imagesearch

import app.search.ui.ResultColors
import jp.beltelor.android.img.feature.result.image.ImageSearchViewModel
import kotlinx.coroutines.flow.update

@Suppress("UNUSED")
class SyncQueryTextEffect(
    private val imageSearchViewModel: ImageSearchViewModel,
    private val queryField: ResultColors
) { suspend fun run() { imageSearchViewModel.uiState.update { curr -> curr.copy(query = queryField.text()) } } }
