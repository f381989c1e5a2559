package search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.images.ImageRecord
import app.state.AppSettingsState
import ui.ResultCard

/**
 * Item content for a lazy list of search results: one [ResultCard] per record.
 */
fun resultItemsSection(
    items: List<ImageRecord>,
    imageFilter: ImageFilter,
    sizeFilter: AppSettingsState,
    isSelected: Boolean,
    state: LazyListState,
    onClick: (Int, ImageRecord, Boolean) -> Unit,
    onLongClick: (Int) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val record = items[index]
    ResultCard(
        index, record, imageFilter, sizeFilter.displayMode, sizeFilter.theme,
        isSelected, state, onClick, onLongClick
    )
}
